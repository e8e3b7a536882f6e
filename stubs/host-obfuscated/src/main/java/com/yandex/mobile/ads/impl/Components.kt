// Stand-in for the host ads SDK internals under obfuscated names: only the members its fragment 008 calls.
package com.yandex.mobile.ads.impl

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.Json

class uz(value: Int)
class v52
class ew0(v52: v52)
class ow0
class xw0
class ww0(xw0: xw0)
class mv
class tw0
class cy0
class ru(as1: as1)
class hq0(value: Int)
class yd(context: Context, uz: uz)
class mq(as1: as1, cp: cp)
class yw0(xw0: xw0)
class ir1(context: Context, cy0: cy0)
class bw(context: Context, items: ArrayList<Any>)
class gy1
class ad2
interface gd2
class hm0(gy1: gy1, json: Json, ad2: ad2) : gd2
interface zl1
class gm0(gd2: gd2) : zl1
class yw(context: Context)
interface qp0
class rp0(yd: yd, ir1: ir1, yw0: yw0, mq: mq, ru: ru, hq0: hq0) : qp0
class ri0
interface fk1
class gk1(context: Context, zl1: zl1, yw: yw, ri0: ri0) : fk1
class mi0(context: Context)
class pi0(context: Context, mi0: mi0)
class xi
class ni0(json: Json, xi: xi)
class sv(ow0: ow0, ww0: ww0, mv: mv, tw0: tw0)
interface lw
class nw(qp0: qp0, fk1: fk1, sv: sv, dispatcher: CoroutineDispatcher) : lw
interface jw
class kw(qp0: qp0, ni0: ni0, pi0: pi0, dispatcher: CoroutineDispatcher) : jw
class xb0(jw: jw)
class wy1(lw: lw)
class wb0(lw: lw)
class vb0(lw: lw)
class ub0(lw: lw)
class yb0(lw: lw)
class qw0(context: Context)
class aw(context: Context, ew0: ew0, qw0: qw0)
class z9
class w9
class t9
class uw0

class im0(
    xb0: xb0, wy1: wy1, wb0: wb0, vb0: vb0, ub0: ub0, yb0: yb0, aw: aw, z9: z9, w9: w9, t9: t9, uw0: uw0,
)

/** A factory over a creator: each call to a() creates a new T. */
class pb2<T>(private val creator: () -> T) {
    fun a(): T = creator()
}
