package poly.ad.core

/**
 * Native ad templates. The declaration order is the layout order PolymerizationNative inflates by
 * ordinal (item_native_a … item_native_m), and list adapters use the ordinal as their ad row view
 * type: the pressure and glucose histories register Native1 as 0 and the Recipes list registers
 * Native7 as 9, so constants must not be reordered. Only the templates the app names are listed.
 */
enum class NativeType {
    Native1,
    Native1_Light,
    Native2,
    Native5,
    Native8,
    Native9,
    Native9_1,
    Native10,
    Native12,
    Native7,
    NativeBanner,
    NativeBig1,
    NativeBig2
}
