/*
 * Wires a graph of lazily created objects from one Context and exposes two entry points: a()
 * returns the shared bw, and b() returns a pb2 whose block assembles an im0 from eleven of these
 * objects. Each Lazy uses Kotlin's default synchronized mode, so each object is built at most once
 * per tv instance, on the first read of its value. Reading one field first builds the fields it
 * depends on.
 */
package com.yandex.mobile.ads.impl

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json

class tv(
    context: Context,
) {
    private val a: Lazy<g30> = lazy { g30.a.a(context) }
    private val b: Lazy<as1> = lazy { as1.a.a() }
    private val c: Lazy<uz> = lazy { uz(0) }
    private val d: Lazy<v52> = lazy { v52() }
    private val e: Lazy<ew0> = lazy { ew0(d.value) }
    private val f: Lazy<ow0> = lazy { ow0() }
    private val g: Lazy<xw0> = lazy { xw0() }
    private val h: Lazy<ww0> = lazy { ww0(g.value) }
    private val i: Lazy<mv> = lazy { mv() }
    private val j: Lazy<tw0> = lazy { tw0() }
    private val k: Lazy<cy0> = lazy { cy0() }
    private val l: Lazy<ru> = lazy { ru(b.value) }
    private val m: Lazy<hq0> = lazy { hq0(0) }
    private val n: Lazy<yd> = lazy { yd(context, c.value) }
    private val o: Lazy<mq> = lazy { mq(
        b.value,
        cp.a.a(context),
    ) }
    private val p: Lazy<yw0> = lazy { yw0(g.value) }
    private val q: Lazy<ir1> = lazy { ir1(context, k.value) }
    private val r: Lazy<bw> = lazy { bw(n91.c.a(context).b(), ArrayList()) }
    /**
     * One Json instance, configured by uv.b, is shared by t and A.
     */
    private val s: Lazy<Json> = lazy { Json(builderAction = uv.b) }
    private val t: Lazy<gd2> = lazy { hm0(gy1(), s.value, ad2()) }
    private val u: Lazy<zl1> = lazy { gm0(t.value) }
    private val v: Lazy<yw> = lazy { yw(a.value.c()) }
    /**
     * w is shared by C and D, so both use the same rp0 instance.
     */
    private val w: Lazy<qp0> = lazy { rp0(n.value, q.value, p.value, o.value, l.value, m.value) }
    private val x: Lazy<fk1> = lazy { gk1(context, u.value, v.value, ri0()) }
    private val y: Lazy<mi0> = lazy { mi0(context) }
    private val z: Lazy<pi0> = lazy { pi0(context, y.value) }
    private val A: Lazy<ni0> = lazy { ni0(s.value, xi()) }
    private val B: Lazy<sv> = lazy { sv(f.value, h.value, i.value, j.value) }
    private val C: Lazy<lw> = lazy { nw(w.value, x.value, B.value, Dispatchers.IO) }
    private val D: Lazy<jw> = lazy { kw(w.value, A.value, z.value, Dispatchers.IO) }
    private val E: Lazy<xb0> = lazy { xb0(D.value) }
    private val F: Lazy<wy1> = lazy { wy1(C.value) }
    private val G: Lazy<wb0> = lazy { wb0(C.value) }
    private val H: Lazy<vb0> = lazy { vb0(C.value) }
    private val I: Lazy<ub0> = lazy { ub0(C.value) }
    private val J: Lazy<yb0> = lazy { yb0(C.value) }
    private val K: Lazy<aw> = lazy { aw(context, e.value, qw0(context)) }
    private val L: Lazy<z9> = lazy { z9() }
    private val M: Lazy<w9> = lazy { w9() }
    private val N: Lazy<t9> = lazy { t9() }
    private val O: Lazy<uw0> = lazy { uw0() }

    /**
     * The first call creates bw with the b() result of n91.c.a(context) and a new empty ArrayList,
     * and later calls return that same object.
     */
    fun a(): bw = r.value

    // Each call builds a new im0 from the shared lazily created components.
    fun b(): pb2<im0> = pb2 {
        // F is read before E, so the C chain is built before the D chain.
        val wy1Value = F.value
        im0(
            E.value,
            wy1Value,
            G.value,
            H.value,
            I.value,
            J.value,
            K.value,
            L.value,
            M.value,
            N.value,
            O.value,
        )
    }
}
