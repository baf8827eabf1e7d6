package app.text

import android.os.Build
import android.view.WindowManager

/**
 * Window-attribute helper of the full-screen switch (Window.setFullScreen).
 */
object TextWindowHelper {
    /** Content stays out of the display cutout again (the default cutout mode). */
    @JvmStatic
    fun resetCutoutMode(attributes: WindowManager.LayoutParams) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
        }
    }
}
