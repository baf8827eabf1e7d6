package poly.ad.params

/**
 * Marker for the per-format show parameters handed to IPolyImpl.show: [BannerParams] carries the
 * banner container, [NativeParams] the container and template.
 */
interface IAdShowParams
