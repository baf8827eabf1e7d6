package poly.ad.core

/**
 * Native ad templates. The declaration order is the layout order PolymerizationNative inflates by
 * ordinal (item_native_a … item_native_m, item_native_a1, b1, c2, d3, f3, g3, f4), and list
 * adapters use the ordinal as their ad row view type, so constants must not be reordered.
 */
enum class NativeType {
    Native1,
    Native1_Light,
    Native2,
    Native3,
    Native4,
    Native5,
    Native6,
    Native7,
    Native8,
    Native9,
    Native9_1,
    Native10,
    Native11,
    Native12,
    NativeBanner,
    NativeBig1,
    NativeBig2,
    NativeBig3,
    NativeBig4,
    NativeBig5
}
