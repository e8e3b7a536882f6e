package com.yandex.mobile.ads.mediation.pangle

internal object ConfigProvider : () -> PangleBannerHolder {
    override fun invoke(): PangleBannerHolder = PangleBannerHolder()
}
