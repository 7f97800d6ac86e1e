package com.bytedance.adsdk.ugeno.layout.support.constants

/** The app's shared string table under the name some editor callers import. */
typealias CaHu = com.bytedance.adsdk.ugeno.zp.pf.iUa.CaHu
