/*
 * Keeps a set of failed routes, and every method synchronizes on the instance so adds, removals
 * and lookups don't interleave; adding a route twice stores it once.
 */
package com.yandex.mobile.ads.impl

internal class RouteBlacklist {

    private val routes = mutableSetOf<Route>()

    @Synchronized
    fun addFailedRoute(failedRoute: Route) {
        routes.add(failedRoute)
    }

    @Synchronized
    fun removeRoute(route: Route) {
        routes.remove(route)
    }

    @Synchronized
    fun isFailedRoute(route: Route): Boolean = routes.contains(route)
}
