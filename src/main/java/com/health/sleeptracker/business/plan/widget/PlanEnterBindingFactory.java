/*
 * Builds the content of a PlanEnterView on demand. The kind picks one of three view stubs in the
 * view's binding, inflates it, binds the matching generated layout class, fills its texts from
 * formatted string resources and attaches a debounced PlanEnterClickAction. Kind 0 gives the
 * free-plan layout with PlanRepository.freePlanDays, kind 1 the planning layout and kind 2 the
 * plan-over layout. Any other kind is handed to PlanEnterView.createDefaultBinding. The binding is
 * returned as the Function0 result, and each click action gets its own kind number, which differs
 * from this factory's kind.
 */
package com.health.sleeptracker.business.plan.widget;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import com.health.sleeptracker.R;
import com.health.sleeptracker.business.plan.PlanRepository;
import com.health.sleeptracker.databinding.LayoutPlanEnterNoCustomBinding;
import com.health.sleeptracker.databinding.LayoutPlanEnterPlanOverBinding;
import com.health.sleeptracker.databinding.LayoutPlanEnterPlaningBinding;
import com.ui.basers.ViewKt;

import kotlin.jvm.functions.Function0;

public final class PlanEnterBindingFactory implements Function0 {
    /**
     * Chooses the layout; 0, 1 and 2 each pick a stub, and any other value falls through to the
     * default binding.
     */
    public final int kind;
    public final PlanEnterView view;
    public final Context context;

    public PlanEnterBindingFactory(PlanEnterView planEnterView, Context context, int kind) {
        this.kind = kind;
        this.view = planEnterView;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
        Context context = this.context;
        PlanEnterView planEnterView = this.view;
        switch (this.kind) {
            case 0:
				// The root view returned by inflate is passed to bind, so the binding wraps the
				// freshly inflated stub content.
				LayoutPlanEnterNoCustomBinding noCustomBinding = LayoutPlanEnterNoCustomBinding.bind(planEnterView.binding.firstStub.inflate());
				Resources resources = planEnterView.getResources();
				// The day count is passed as a string into the template, e.g. a freePlanDays of 7
				// becomes the argument "7".
				noCustomBinding.thinText.setText(resources.getString(R.string.plan_free_desc_provided, new Object[]{String.valueOf(PlanRepository.freePlanDays)}));
				TextView textView = noCustomBinding.boldText;
				// Only the bold text is made clickable, with click action kind 1.
				PlanEnterClickAction clickAction = new PlanEnterClickAction(planEnterView, context, 1);
				ViewKt.setDebouncedClickListener(textView, clickAction);
				return noCustomBinding;
            case 1:
				LayoutPlanEnterPlaningBinding planingBinding = LayoutPlanEnterPlaningBinding.bind(planEnterView.binding.secondStub.inflate());
				TextView textView2 = planingBinding.boldText;
				Resources resources2 = planEnterView.getResources();
                PlanRepository planRepository2 = PlanRepository.INSTANCE;
				// The day argument here is the literal 28, not a PlanRepository field.
				textView2.setText(resources2.getString(R.string.plan_planning_desc_provided, new Object[]{String.valueOf(28)}));
				PlanEnterClickAction clickAction2 = new PlanEnterClickAction(planEnterView, context, 0);
				// Here the whole inflated root is the click target, not just one text view.
				ViewKt.setDebouncedClickListener(planingBinding.getRoot(), clickAction2);
				return planingBinding;
            case 2:
				LayoutPlanEnterPlanOverBinding planOverBinding = LayoutPlanEnterPlanOverBinding.bind(planEnterView.binding.thirdStub.inflate());
				TextView textView3 = planOverBinding.boldText2;
				Resources resources3 = planEnterView.getResources();
                PlanRepository planRepository3 = PlanRepository.INSTANCE;
				textView3.setText(resources3.getString(R.string.plan_planning_desc_provided, new Object[]{String.valueOf(28)}));
				// Both texts of the plan-over layout are formatted with 28.
				planOverBinding.thinText2.setText(planEnterView.getResources().getString(R.string.plan_out_desc_provided, new Object[]{String.valueOf(28)}));
				TextView textView4 = planOverBinding.boldText1;
				// The first bold text gets click action kind 2.
				PlanEnterClickAction clickAction3 = new PlanEnterClickAction(planEnterView, context, 2);
				ViewKt.setDebouncedClickListener(textView4, clickAction3);
				return planOverBinding;
			default:
				// Kinds outside 0 to 2 inflate no stub here.
				return PlanEnterView.createDefaultBinding(planEnterView, context);
		}
    }
}
