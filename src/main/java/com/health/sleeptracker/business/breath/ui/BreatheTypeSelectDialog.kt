/*
 * Bottom sheet that lists every BreatherType, marks the one stored in BreathRepository, and on a
 * tap stores the tapped type and dismisses itself. The selection lives only in the repository: the
 * adapter reads it each time a row binds, and the dialog keeps no copy. The listener given to the
 * secondary constructor is notified after the base dismissal on every close, whether a row was
 * tapped or not.
 */
package com.health.sleeptracker.business.breath.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.business.breath.BreathRepository
import com.health.sleeptracker.databinding.DialogBreatheTypeSelectBinding
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment

class BreatheTypeSelectDialog() : BaseBottomDialogFragment() {
    /**
     * Nullable and set in createContentView; setupViews uses safe calls on it, so a null binding
     * skips list setup.
     */
    var binding: DialogBreatheTypeSelectBinding? = null
    /**
     * Set only by the secondary constructor. A dialog the system recreates through the no-argument
     * constructor has none and notifies no one.
     */
    var dismissListener: OnBottomSheetDismissListener? = null

    /** Opened on [checked] (the stored type is what the list marks), told [listener] on close. */
    constructor(checked: BreathRepository.BreatherType, listener: OnBottomSheetDismissListener?) : this() {
        dismissListener = listener
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogBreatheTypeSelectBinding.inflate(inflater)
        return binding!!.rootLayout
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Created empty and filled below from values(), so rows follow the enum's declaration
        // order.
        val typeAdapter = RvAdapter(R.layout.item_rv_breath_type, null)
        binding?.typeList?.apply {
            adapter = typeAdapter
            layoutManager = LinearLayoutManager(this@BreatheTypeSelectDialog.context, RecyclerView.VERTICAL, false)
            typeAdapter.setList(BreathRepository.BreatherType.values().toList())
            // The type is written before dismissal, so the dismiss listener already sees the new
            // type. dismissAllowingStateLoss also works after state has been saved.
            typeAdapter.setOnItemClickListener { _, _, position ->
                BreathRepository.setBreatherType(typeAdapter.data[position])
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Binds one row per type: icon, title, and the selected background and check mark when the
     * item equals the stored type.
     */
    inner class RvAdapter(layoutResId: Int, data: List<BreathRepository.BreatherType>?) :
        BaseQuickAdapter<BreathRepository.BreatherType, BaseViewHolder>(layoutResId, data?.toMutableList()) {
        override fun convert(holder: BaseViewHolder, item: BreathRepository.BreatherType) {
            holder.setImageResource(R.id.typeIconIv, item.iconRes)
            holder.setText(R.id.breathTitleTv, item.titleRes.getStringRes())
            val rlItem = holder.getView<RelativeLayout>(R.id.rlItem)
            val ivCheck = holder.getView<ImageView>(R.id.ivCheck)
            // Read on every bind rather than cached, so a row shows the current type only once it
            // is bound again.
            val curType = BreathRepository.getBreatherType()
            val isSelected = curType == item
            rlItem.setBackgroundResource(
                if (isSelected) R.drawable.shape_item_breathe_selected_bg
                else R.drawable.shape_item_breathe_normal_bg
            )
            // INVISIBLE rather than GONE keeps the check mark's layout space in unselected rows
            // too.
            ivCheck.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        }
    }

    interface OnBottomSheetDismissListener {
        fun onDismiss()
    }

    /**
     * super runs first so the base dialog completes its own dismissal before the listener is
     * called.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }
}
