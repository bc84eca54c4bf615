/*
 * Attaches a screen's layout views to the fields of a DoctorOnlineAskActivity and routes clicks on
 * 15 of them to the activity's onViewClicked method, using ButterKnife's runtime helpers. The
 * constructor looks up every view by resource ID in a source view, assigns it to the matching
 * activity field, and installs a debouncing click listener where a click binding exists. Each
 * clickable view is also kept in a field of this binding object, so unbind can later detach those
 * listeners. The required order is construct once, after the layout is in place, then unbind
 * exactly once.
 */
package com.cyrebex.selftestplatfrom.activity.hot_ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

/**
 * Implements Unbinder so the activity can undo every assignment and listener made here; the
 * binding holds views and the target only between construction and the single unbind call.
 */
public class DoctorOnlineAskActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null at the start of unbind, which is how a second unbind call is detected and
     * rejected.
     */
    private DoctorOnlineAskActivity target;

    /**
     * Clickable views are stored separately from the activity's fields because unbind nulls those
     * fields before it removes the listeners, and because one clickable view, ll_type_four_3, has
     * no activity field at all.
     */
    private View selectJobView;
    private View selectCityView;
    private View selectTypeView;
    private View submitView;
    private View selectTypeTwo1View;
    private View selectTypeTwo2View;
    private View selectTypeTwo3View;
    private View judicature1View;
    private View judicature2View;
    private View judicature3View;
    private View judicature4View;
    private View judicature5View;
    private View judicature6View;
    private View editInfoView;
    private View typeFour3View;

    /**
     * Binds against the window's decor view, so every ID below must be reachable from the
     * activity's whole window; the content view should already be set, or the required lookups
     * fail.
     */
    @UiThread
    public DoctorOnlineAskActivity_ViewBinding(DoctorOnlineAskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is "required": ButterKnife's Utils throws IllegalStateException if the ID is
     * absent from source, and castView or findRequiredViewAsType throw if the view is not of the
     * stated class; the quoted strings only name the field and method in that error message. So a
     * layout missing any of these IDs makes construction fail immediately rather than leaving a
     * null field.
     */
    @UiThread
    public DoctorOnlineAskActivity_ViewBinding(final DoctorOnlineAskActivity target, View source) {
        this.target = target;

        // Reused scratch reference for views that need both a field assignment and a click
        // listener, so each such view is found once and then cast, instead of being looked up
        // twice.
        View view;
        // Plain field bindings use findRequiredViewAsType, which does the lookup and the type
        // check in one call; no listener is attached to these.
        target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
        target.tvSelectJob = Utils.findRequiredViewAsType(source, R.id.tv_select_job, "field 'tvSelectJob'", TextView.class);
        // For a view with a click binding the untyped lookup comes first, so the same View object
        // can be both cast into the field and given a listener.
        view = Utils.findRequiredView(source, R.id.ll_select_job, "field 'llSelectJob' and method 'onViewClicked'");
        // castView checks that the found view really is a LinearLayout before the assignment; a
        // layout that used another view type for ll_select_job would throw here.
        target.llSelectJob = Utils.castView(view, R.id.ll_select_job, "field 'llSelectJob'", LinearLayout.class);
        // Saved so unbind can call setOnClickListener(null) on exactly this view, even though
        // target.llSelectJob will already be null by then.
        selectJobView = view;
        // DebouncingOnClickListener drops a second click delivered before the main thread
        // re-enables clicking, so a quick double tap reaches onViewClicked only once; the
        // anonymous class captures the final constructor parameter target, which keeps the
        // activity referenced from the view until the listener is removed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All click bindings in this class call the same onViewClicked and pass the
                // clicked view itself, so adding a new clickable view means adding another block
                // of this shape plus a stored view and a matching removal in unbind.
                target.onViewClicked(v);
            }
        });
        target.tvSelectCity = Utils.findRequiredViewAsType(source, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_city, "field 'llSelectCity' and method 'onViewClicked'");
        target.llSelectCity = Utils.castView(view, R.id.ll_select_city, "field 'llSelectCity'", LinearLayout.class);
        selectCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_type, "field 'llSelectType' and method 'onViewClicked'");
        target.llSelectType = Utils.castView(view, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
        selectTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Radio buttons and their groups are bound as separate fields; no change listeners are
        // attached here, so any reaction to a selection comes from code in the activity rather
        // than from this binding.
        target.rbYesOne1 = Utils.findRequiredViewAsType(source, R.id.rb_yes_one_1, "field 'rbYesOne1'", RadioButton.class);
        target.rbNoOne1 = Utils.findRequiredViewAsType(source, R.id.rb_no_one_1, "field 'rbNoOne1'", RadioButton.class);
        target.rgTypeOne1 = Utils.findRequiredViewAsType(source, R.id.rg_type_one_1, "field 'rgTypeOne1'", RadioGroup.class);
        target.etTypeOne1 = Utils.findRequiredViewAsType(source, R.id.et_type_one_1, "field 'etTypeOne1'", EditText.class);
        target.etTypeOne2 = Utils.findRequiredViewAsType(source, R.id.et_type_one_2, "field 'etTypeOne2'", EditText.class);
        target.rbYesOne2 = Utils.findRequiredViewAsType(source, R.id.rb_yes_one_2, "field 'rbYesOne2'", RadioButton.class);
        target.rbNoOne2 = Utils.findRequiredViewAsType(source, R.id.rb_no_one_2, "field 'rbNoOne2'", RadioButton.class);
        target.rgTypeOne2 = Utils.findRequiredViewAsType(source, R.id.rg_type_one_2, "field 'rgTypeOne2'", RadioGroup.class);
        target.etTypeOne3 = Utils.findRequiredViewAsType(source, R.id.et_type_one_3, "field 'etTypeOne3'", EditText.class);
        target.llAskTypeOne = Utils.findRequiredViewAsType(source, R.id.ll_ask_type_one, "field 'llAskTypeOne'", LinearLayout.class);
        target.rbAlwaysTwo1 = Utils.findRequiredViewAsType(source, R.id.rb_always_two_1, "field 'rbAlwaysTwo1'", RadioButton.class);
        target.rbOnceTwo1 = Utils.findRequiredViewAsType(source, R.id.rb_once_two_1, "field 'rbOnceTwo1'", RadioButton.class);
        target.rbNoTwo1 = Utils.findRequiredViewAsType(source, R.id.rb_no_two_1, "field 'rbNoTwo1'", RadioButton.class);
        target.rgTypeTwo1 = Utils.findRequiredViewAsType(source, R.id.rg_type_two_1, "field 'rgTypeTwo1'", RadioGroup.class);
        target.rbYesTwo2 = Utils.findRequiredViewAsType(source, R.id.rb_yes_two_2, "field 'rbYesTwo2'", RadioButton.class);
        target.rbNoTwo2 = Utils.findRequiredViewAsType(source, R.id.rb_no_two_2, "field 'rbNoTwo2'", RadioButton.class);
        target.rgTypeTwo2 = Utils.findRequiredViewAsType(source, R.id.rg_type_two_2, "field 'rgTypeTwo2'", RadioGroup.class);
        // rg_type_two_3 through rg_type_two_5 are bound only as groups, with none of their
        // individual buttons exposed as fields.
        target.rgTypeTwo3 = Utils.findRequiredViewAsType(source, R.id.rg_type_two_3, "field 'rgTypeTwo3'", RadioGroup.class);
        target.rgTypeTwo4 = Utils.findRequiredViewAsType(source, R.id.rg_type_two_4, "field 'rgTypeTwo4'", RadioGroup.class);
        target.rgTypeTwo5 = Utils.findRequiredViewAsType(source, R.id.rg_type_two_5, "field 'rgTypeTwo5'", RadioGroup.class);
        // Only the tv_select_type_two_* text views receive clicks; the surrounding
        // ll_select_type_two_* layouts bound after them are plain fields, so taps on a layout's
        // padding outside the text view do not reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_select_type_two_1, "field 'tvSelectTypeTwo1' and method 'onViewClicked'");
        target.tvSelectTypeTwo1 = Utils.castView(view, R.id.tv_select_type_two_1, "field 'tvSelectTypeTwo1'", TextView.class);
        selectTypeTwo1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound between the click-enabled text views but carries no listener.
        target.llSelectTypeTwo1 = Utils.findRequiredViewAsType(source, R.id.ll_select_type_two_1, "field 'llSelectTypeTwo1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_select_type_two_2, "field 'tvSelectTypeTwo2' and method 'onViewClicked'");
        target.tvSelectTypeTwo2 = Utils.castView(view, R.id.tv_select_type_two_2, "field 'tvSelectTypeTwo2'", TextView.class);
        selectTypeTwo2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llSelectTypeTwo2 = Utils.findRequiredViewAsType(source, R.id.ll_select_type_two_2, "field 'llSelectTypeTwo2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_select_type_two_3, "field 'tvSelectTypeTwo3' and method 'onViewClicked'");
        target.tvSelectTypeTwo3 = Utils.castView(view, R.id.tv_select_type_two_3, "field 'tvSelectTypeTwo3'", TextView.class);
        selectTypeTwo3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_select_type_four_3 is bound as a field only; clicks for that row are taken instead by
        // the ll_type_four_3 container bound at the end of the constructor.
        target.tvSelectTypeFour3 = Utils.findRequiredViewAsType(source, R.id.tv_select_type_four_3, "field 'tvSelectTypeFour3'", TextView.class);
        // The six judicature text views follow one identical pattern: untyped lookup, cast to
        // TextView, store in judicature1View through judicature6View, attach a debounced listener.
        // Each needs its own stored field and its own removal in unbind.
        view = Utils.findRequiredView(source, R.id.tv_select_type_sex_f_judicature_1, "field 'tvSelectTypeSexFJudicature1' and method 'onViewClicked'");
        target.tvSelectTypeSexFJudicature1 = Utils.castView(view, R.id.tv_select_type_sex_f_judicature_1, "field 'tvSelectTypeSexFJudicature1'", TextView.class);
        judicature1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_type_sex_f_judicature_2, "field 'tvSelectTypeSexFJudicature2' and method 'onViewClicked'");
        target.tvSelectTypeSexFJudicature2 = Utils.castView(view, R.id.tv_select_type_sex_f_judicature_2, "field 'tvSelectTypeSexFJudicature2'", TextView.class);
        judicature2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_type_sex_f_judicature_3, "field 'tvSelectTypeSexFJudicature3' and method 'onViewClicked'");
        target.tvSelectTypeSexFJudicature3 = Utils.castView(view, R.id.tv_select_type_sex_f_judicature_3, "field 'tvSelectTypeSexFJudicature3'", TextView.class);
        judicature3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_type_sex_f_judicature_4, "field 'tvSelectTypeSexFJudicature4' and method 'onViewClicked'");
        target.tvSelectTypeSexFJudicature4 = Utils.castView(view, R.id.tv_select_type_sex_f_judicature_4, "field 'tvSelectTypeSexFJudicature4'", TextView.class);
        judicature4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_type_sex_f_judicature_5, "field 'tvSelectTypeSexFJudicature5' and method 'onViewClicked'");
        target.tvSelectTypeSexFJudicature5 = Utils.castView(view, R.id.tv_select_type_sex_f_judicature_5, "field 'tvSelectTypeSexFJudicature5'", TextView.class);
        judicature5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_type_sex_f_judicature_6, "field 'tvSelectTypeSexFJudicature6' and method 'onViewClicked'");
        target.tvSelectTypeSexFJudicature6 = Utils.castView(view, R.id.tv_select_type_sex_f_judicature_6, "field 'tvSelectTypeSexFJudicature6'", TextView.class);
        judicature6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This container and the next two views are plain field bindings with no listener.
        target.llSelectTypeTwo3 = Utils.findRequiredViewAsType(source, R.id.ll_select_type_two_3, "field 'llSelectTypeTwo3'", LinearLayout.class);
        target.etTypeTwo = Utils.findRequiredViewAsType(source, R.id.et_type_two, "field 'etTypeTwo'", EditText.class);
        target.llAskTypeTwo = Utils.findRequiredViewAsType(source, R.id.ll_ask_type_two, "field 'llAskTypeTwo'", LinearLayout.class);
        // ll_edit_info is clickable as a whole LinearLayout, unlike the type-two rows where only
        // the inner text view is clickable.
        view = Utils.findRequiredView(source, R.id.ll_edit_info, "field 'llEditInfo' and method 'onViewClicked'");
        target.llEditInfo = Utils.castView(view, R.id.ll_edit_info, "field 'llEditInfo'", LinearLayout.class);
        editInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three record text views and their container are bound for display only; this class
        // never writes text into them.
        target.tvAgeRecord = Utils.findRequiredViewAsType(source, R.id.tv_age_record, "field 'tvAgeRecord'", TextView.class);
        target.tvJobRecord = Utils.findRequiredViewAsType(source, R.id.tv_job_record, "field 'tvJobRecord'", TextView.class);
        target.tvCityRecord = Utils.findRequiredViewAsType(source, R.id.tv_city_record, "field 'tvCityRecord'", TextView.class);
        target.llAskRecord = Utils.findRequiredViewAsType(source, R.id.ll_ask_record, "field 'llAskRecord'", LinearLayout.class);
        // llMain is bound last among the top-level containers only by order of declaration;
        // nothing here depends on that order beyond each ID existing.
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.rbYesThree = Utils.findRequiredViewAsType(source, R.id.rb_yes_three, "field 'rbYesThree'", RadioButton.class);
        target.rbNoThree = Utils.findRequiredViewAsType(source, R.id.rb_no_three, "field 'rbNoThree'", RadioButton.class);
        target.rgTypeThree = Utils.findRequiredViewAsType(source, R.id.rg_type_three, "field 'rgTypeThree'", RadioGroup.class);
        target.rgTypeThree2 = Utils.findRequiredViewAsType(source, R.id.rg_type_three_2, "field 'rgTypeThree2'", RadioGroup.class);
        target.rgTypeThree3 = Utils.findRequiredViewAsType(source, R.id.rg_type_three_3, "field 'rgTypeThree3'", RadioGroup.class);
        target.rgTypeThree4 = Utils.findRequiredViewAsType(source, R.id.rg_type_three_4, "field 'rgTypeThree4'", RadioGroup.class);
        target.rgTypeThree5 = Utils.findRequiredViewAsType(source, R.id.rg_type_three_5, "field 'rgTypeThree5'", RadioGroup.class);
        target.etTypeThree = Utils.findRequiredViewAsType(source, R.id.et_type_three, "field 'etTypeThree'", EditText.class);
        target.llAskTypeThree = Utils.findRequiredViewAsType(source, R.id.ll_ask_type_three, "field 'llAskTypeThree'", LinearLayout.class);
        target.rbYesFour = Utils.findRequiredViewAsType(source, R.id.rb_yes_four, "field 'rbYesFour'", RadioButton.class);
        target.rbNoFour = Utils.findRequiredViewAsType(source, R.id.rb_no_four, "field 'rbNoFour'", RadioButton.class);
        target.rgTypeFour = Utils.findRequiredViewAsType(source, R.id.rg_type_four, "field 'rgTypeFour'", RadioGroup.class);
        target.rgTypeFour2 = Utils.findRequiredViewAsType(source, R.id.rg_type_four_2, "field 'rgTypeFour2'", RadioGroup.class);
        // There is no rgTypeFour3 binding; the third item of this group is reached through
        // tv_select_type_four_3 and ll_type_four_3 instead.
        target.rgTypeFour4 = Utils.findRequiredViewAsType(source, R.id.rg_type_four_4, "field 'rgTypeFour4'", RadioGroup.class);
        target.etTypeFour = Utils.findRequiredViewAsType(source, R.id.et_type_four, "field 'etTypeFour'", EditText.class);
        target.llAskTypeFour = Utils.findRequiredViewAsType(source, R.id.ll_ask_type_four, "field 'llAskTypeFour'", LinearLayout.class);
        // Click-only binding: the view is required to exist, but it is neither cast nor assigned
        // to any activity field, so typeFour3View is the only reference through which its listener
        // can be removed.
        view = Utils.findRequiredView(source, R.id.ll_type_four_3, "method 'onViewClicked'");
        typeFour3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DoctorOnlineAskActivity target = this.target;
        // A second unbind call fails loudly instead of calling setOnClickListener on stored views
        // that are already null, which would throw a NullPointerException partway through.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before any other work, so even if a later step threw, a repeat call would still
        // be rejected by the check above.
        this.target = null;

        // Every field assigned in the constructor is reset here, 66 in all; a field added to the
        // constructor without a matching line here would keep holding its view after unbind.
        target.etAge = null;
        target.tvSelectJob = null;
        target.llSelectJob = null;
        target.tvSelectCity = null;
        target.llSelectCity = null;
        target.tvSelectType = null;
        target.llSelectType = null;
        target.tvSubmit = null;
        target.rbYesOne1 = null;
        target.rbNoOne1 = null;
        target.rgTypeOne1 = null;
        target.etTypeOne1 = null;
        target.etTypeOne2 = null;
        target.rbYesOne2 = null;
        target.rbNoOne2 = null;
        target.rgTypeOne2 = null;
        target.etTypeOne3 = null;
        target.llAskTypeOne = null;
        target.rbAlwaysTwo1 = null;
        target.rbOnceTwo1 = null;
        target.rbNoTwo1 = null;
        target.rgTypeTwo1 = null;
        target.rbYesTwo2 = null;
        target.rbNoTwo2 = null;
        target.rgTypeTwo2 = null;
        target.rgTypeTwo3 = null;
        target.rgTypeTwo4 = null;
        target.rgTypeTwo5 = null;
        target.tvSelectTypeTwo1 = null;
        target.llSelectTypeTwo1 = null;
        target.tvSelectTypeTwo2 = null;
        target.llSelectTypeTwo2 = null;
        target.tvSelectTypeTwo3 = null;
        target.tvSelectTypeFour3 = null;
        target.tvSelectTypeSexFJudicature1 = null;
        target.tvSelectTypeSexFJudicature2 = null;
        target.tvSelectTypeSexFJudicature3 = null;
        target.tvSelectTypeSexFJudicature4 = null;
        target.tvSelectTypeSexFJudicature5 = null;
        target.tvSelectTypeSexFJudicature6 = null;
        target.llSelectTypeTwo3 = null;
        target.etTypeTwo = null;
        target.llAskTypeTwo = null;
        target.llEditInfo = null;
        target.tvAgeRecord = null;
        target.tvJobRecord = null;
        target.tvCityRecord = null;
        target.llAskRecord = null;
        target.llMain = null;
        target.rbYesThree = null;
        target.rbNoThree = null;
        target.rgTypeThree = null;
        target.rgTypeThree2 = null;
        target.rgTypeThree3 = null;
        target.rgTypeThree4 = null;
        target.rgTypeThree5 = null;
        target.etTypeThree = null;
        target.llAskTypeThree = null;
        target.rbYesFour = null;
        target.rbNoFour = null;
        target.rgTypeFour = null;
        target.rgTypeFour2 = null;
        target.rgTypeFour4 = null;
        target.etTypeFour = null;
        target.llAskTypeFour = null;

        // Listeners are removed through the stored views because the anonymous listeners hold the
        // activity through the captured constructor parameter; clearing only the fields above
        // would leave each view still pointing at the activity and still able to call
        // onViewClicked.
        selectJobView.setOnClickListener(null);
        selectJobView = null;
        selectCityView.setOnClickListener(null);
        selectCityView = null;
        selectTypeView.setOnClickListener(null);
        selectTypeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        selectTypeTwo1View.setOnClickListener(null);
        selectTypeTwo1View = null;
        selectTypeTwo2View.setOnClickListener(null);
        selectTypeTwo2View = null;
        selectTypeTwo3View.setOnClickListener(null);
        selectTypeTwo3View = null;
        judicature1View.setOnClickListener(null);
        judicature1View = null;
        judicature2View.setOnClickListener(null);
        judicature2View = null;
        judicature3View.setOnClickListener(null);
        judicature3View = null;
        judicature4View.setOnClickListener(null);
        judicature4View = null;
        judicature5View.setOnClickListener(null);
        judicature5View = null;
        judicature6View.setOnClickListener(null);
        judicature6View = null;
        editInfoView.setOnClickListener(null);
        editInfoView = null;
        // Last of the 15 listener removals, matching the 15 stored click views one for one; a
        // click binding added to the constructor must get a pair of lines here too.
        typeFour3View.setOnClickListener(null);
        typeFour3View = null;
    }
}
