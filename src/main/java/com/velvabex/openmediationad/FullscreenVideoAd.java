package com.velvabex.openmediationad;

// Proxy.showFullScreenVideoAd does nothing on purpose.
class FullscreenVideoAd {
}
