/*
 * Empty class with no members and no behaviour.
 */
package com.yandex.mobile.ads.mediation.maticoo

class ConsentHelper
