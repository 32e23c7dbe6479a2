/*
 * A fixed ladder of dp sizes, 20.dp up to 800.dp, held as constants in one object, with a
 * lower-case property for each step that returns the same value as its upper-case twin.
 */
package com.pelrafen.an4.ui.utils.theme

import androidx.compose.ui.unit.dp

object Size {
    val Tx = 20.dp
    val T = 24.dp
    val S = 32.dp
    val Ms = 36.dp
    val M = 48.dp
    val Mx = 56.dp
    val L = 64.dp
    val Lx = 96.dp
    val H = 128.dp
    val H2 = 196.dp
    val H3 = 398.dp
    val H4 = 600.dp
    val H5 = 800.dp

    // The same steps under the lower-case names other screens use.
    @get:JvmName("gettxAlias") val tx = Tx
    /**
     * On the JVM, t and T would both get a getter named getT and clash, so each lower-case getter
     * gets its own JvmName; a new alias needs a name not used by any other getter.
     */
    @get:JvmName("gettAlias") val t = T
    @get:JvmName("getsAlias") val s = S
    @get:JvmName("getmsAlias") val ms = Ms
    @get:JvmName("getmAlias") val m = M
    @get:JvmName("getmxAlias") val mx = Mx
    @get:JvmName("getlAlias") val l = L
    @get:JvmName("getlxAlias") val lx = Lx
    @get:JvmName("gethAlias") val h = H
    @get:JvmName("geth2Alias") val h2 = H2
    @get:JvmName("geth3Alias") val h3 = H3
    @get:JvmName("geth4Alias") val h4 = H4
    @get:JvmName("geth5Alias") val h5 = H5
}
