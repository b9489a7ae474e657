/*
 * Wires the views of a product detail screen into a ProductTopFragment and later releases them.
 * bind looks up each view by its resource id in the given source, casts it to the type of the
 * matching fragment field and stores it there. Some of those views, and two that have no field,
 * also get a click listener that forwards every click to the fragment's single onClick method.
 * unbind nulls the same fields, so a fragment must go through bind before it touches them and
 * should not use them after unbind.
 */
package qiso.czc.fragment.czc_version10;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalvevex.cn.R;

/**
 * Works for ProductTopFragment or any subclass of it, because it only reads and writes fields and
 * calls onClick declared on that type. The fields must not be private, since this class assigns
 * them directly from outside.
 */
public class ProductTopFragment$$ViewBinder<T extends ProductTopFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs top to bottom with no branches, so the order of the lookups only matters when one of
     * them fails. findRequiredView throws as soon as an id is missing from source. Every field
     * assigned before that point keeps its view and every later field stays unset. The same rule
     * holds for castView when a view's class does not match its field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup. It only needs to live long enough to be cast
        // into a field and, for clickable views, to receive a listener.
        View view;
        // The third argument is used only to build the error message when the id is not found in
        // source. It names the field so the failure points at the exact binding.
        view = finder.findRequiredView(source, R.id.goodsViewPager, "field 'goodsViewPager'");
        // castView infers its return type from the field being assigned, so changing a field's
        // declared type changes the cast here without editing this line. If the layout's view
        // cannot be cast to that type, the failure happens here at bind time rather than later,
        // when the field is first used.
        target.goodsViewPager = finder.castView(view, R.id.goodsViewPager, "field 'goodsViewPager'");
        view = finder.findRequiredView(source, R.id.goodsViewPagerIndexLayout, "field 'goodsViewPagerIndexLayout'");
        target.goodsViewPagerIndexLayout = finder.castView(view, R.id.goodsViewPagerIndexLayout, "field 'goodsViewPagerIndexLayout'");
        view = finder.findRequiredView(source, R.id.relativeParentLayout, "field 'relativeParentLayout'");
        target.relativeParentLayout = finder.castView(view, R.id.relativeParentLayout, "field 'relativeParentLayout'");
        // The kill price, last price and count text views are grouped here. They sit beside the
        // countdown views bound just after them.
        view = finder.findRequiredView(source, R.id.killPriceTv, "field 'killPriceTv'");
        target.killPriceTv = finder.castView(view, R.id.killPriceTv, "field 'killPriceTv'");
        view = finder.findRequiredView(source, R.id.killLastPriceTv, "field 'killLastPriceTv'");
        target.killLastPriceTv = finder.castView(view, R.id.killLastPriceTv, "field 'killLastPriceTv'");
        view = finder.findRequiredView(source, R.id.killNumTv, "field 'killNumTv'");
        target.killNumTv = finder.castView(view, R.id.killNumTv, "field 'killNumTv'");
        // The countdown label, a day part and three time parts are bound as separate fields, so
        // the fragment can update each piece of the countdown on its own.
        view = finder.findRequiredView(source, R.id.timeLabelTv, "field 'timeLabelTv'");
        target.timeLabelTv = finder.castView(view, R.id.timeLabelTv, "field 'timeLabelTv'");
        view = finder.findRequiredView(source, R.id.dayTimeTv, "field 'dayTimeTv'");
        target.dayTimeTv = finder.castView(view, R.id.dayTimeTv, "field 'dayTimeTv'");
        view = finder.findRequiredView(source, R.id.timeTv1, "field 'timeTv1'");
        target.timeTv1 = finder.castView(view, R.id.timeTv1, "field 'timeTv1'");
        view = finder.findRequiredView(source, R.id.timeTv2, "field 'timeTv2'");
        target.timeTv2 = finder.castView(view, R.id.timeTv2, "field 'timeTv2'");
        view = finder.findRequiredView(source, R.id.timeTv3, "field 'timeTv3'");
        target.timeTv3 = finder.castView(view, R.id.timeTv3, "field 'timeTv3'");
        view = finder.findRequiredView(source, R.id.killTimeLayout, "field 'killTimeLayout'");
        target.killTimeLayout = finder.castView(view, R.id.killTimeLayout, "field 'killTimeLayout'");
        // A progress bar is bound under its field name. Whatever range or value it shows is set
        // elsewhere, not during binding.
        view = finder.findRequiredView(source, R.id.secondProgressBar, "field 'secondProgressBar'");
        target.secondProgressBar = finder.castView(view, R.id.secondProgressBar, "field 'secondProgressBar'");
        view = finder.findRequiredView(source, R.id.countryIcon, "field 'countryIcon'");
        target.countryIcon = finder.castView(view, R.id.countryIcon, "field 'countryIcon'");
        view = finder.findRequiredView(source, R.id.countryTv, "field 'countryTv'");
        target.countryTv = finder.castView(view, R.id.countryTv, "field 'countryTv'");
        view = finder.findRequiredView(source, R.id.nameTv, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.nameTv, "field 'nameTv'");
        // The presell group binds booking money, count money, pay time and the presell container,
        // so the fragment can show or hide the whole block through presellLayout.
        view = finder.findRequiredView(source, R.id.presellMinBookingMoneyTv, "field 'presellMinBookingMoneyTv'");
        target.presellMinBookingMoneyTv = finder.castView(view, R.id.presellMinBookingMoneyTv, "field 'presellMinBookingMoneyTv'");
        view = finder.findRequiredView(source, R.id.presellMinCountMoneyTv, "field 'presellMinCountMoneyTv'");
        target.presellMinCountMoneyTv = finder.castView(view, R.id.presellMinCountMoneyTv, "field 'presellMinCountMoneyTv'");
        view = finder.findRequiredView(source, R.id.presellPayTimeTv, "field 'presellPayTimeTv'");
        target.presellPayTimeTv = finder.castView(view, R.id.presellPayTimeTv, "field 'presellPayTimeTv'");
        view = finder.findRequiredView(source, R.id.presellLayout, "field 'presellLayout'");
        target.presellLayout = finder.castView(view, R.id.presellLayout, "field 'presellLayout'");
        // The simple group follows the same pattern: a price, an apply button, a count, a type and
        // a freight label, plus the simpleLayout container that holds them.
        view = finder.findRequiredView(source, R.id.simplePriceTv, "field 'simplePriceTv'");
        target.simplePriceTv = finder.castView(view, R.id.simplePriceTv, "field 'simplePriceTv'");
        // This description names both the field and the method. The same message then covers a
        // missing view whether the binding was needed for the field, the click handler or both.
        view = finder.findRequiredView(source, R.id.simpleApplyBtn, "field 'simpleApplyBtn' and method 'onClick'");
        target.simpleApplyBtn = finder.castView(view, R.id.simpleApplyBtn, "field 'simpleApplyBtn'");
        // Each clickable view gets its own DebouncingOnClickListener instance. The library shares
        // one enabled flag across all of them, so a tap that arrives before the previous click's
        // re-enable has run on the main thread is dropped, even when the two taps land on
        // different views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                // target is declared final in the signature so these anonymous listeners can
                // capture it. Every listener passes the clicked view, which is the only thing that
                // differs between these calls.
                target.onClick(v);
            }
        });
        // Binding resumes with plain fields once the listener is attached. The local view is
        // overwritten here, so the listener must be set before the next lookup.
        view = finder.findRequiredView(source, R.id.simpleNumTv, "field 'simpleNumTv'");
        target.simpleNumTv = finder.castView(view, R.id.simpleNumTv, "field 'simpleNumTv'");
        view = finder.findRequiredView(source, R.id.simpleTypeTv, "field 'simpleTypeTv'");
        target.simpleTypeTv = finder.castView(view, R.id.simpleTypeTv, "field 'simpleTypeTv'");
        view = finder.findRequiredView(source, R.id.simpleFreightTv, "field 'simpleFreightTv'");
        target.simpleFreightTv = finder.castView(view, R.id.simpleFreightTv, "field 'simpleFreightTv'");
        view = finder.findRequiredView(source, R.id.simpleLayout, "field 'simpleLayout'");
        target.simpleLayout = finder.castView(view, R.id.simpleLayout, "field 'simpleLayout'");
        // emtryFragment1 and emtryFragment2 are bound like any other field. Their type comes only
        // from the fragment's declarations.
        view = finder.findRequiredView(source, R.id.emtryFragment1, "field 'emtryFragment1'");
        target.emtryFragment1 = finder.castView(view, R.id.emtryFragment1, "field 'emtryFragment1'");
        view = finder.findRequiredView(source, R.id.emtryFragment2, "field 'emtryFragment2'");
        target.emtryFragment2 = finder.castView(view, R.id.emtryFragment2, "field 'emtryFragment2'");
        view = finder.findRequiredView(source, R.id.priceMainLayout, "field 'priceMainLayout'");
        target.priceMainLayout = finder.castView(view, R.id.priceMainLayout, "field 'priceMainLayout'");
        // The price section group binds a section label, two selectable price labels and their
        // container.
        view = finder.findRequiredView(source, R.id.sectionTv1, "field 'sectionTv1'");
        target.sectionTv1 = finder.castView(view, R.id.sectionTv1, "field 'sectionTv1'");
        view = finder.findRequiredView(source, R.id.selectPriceTv1, "field 'selectPriceTv1'");
        target.selectPriceTv1 = finder.castView(view, R.id.selectPriceTv1, "field 'selectPriceTv1'");
        view = finder.findRequiredView(source, R.id.selectPriceTv2, "field 'selectPriceTv2'");
        target.selectPriceTv2 = finder.castView(view, R.id.selectPriceTv2, "field 'selectPriceTv2'");
        view = finder.findRequiredView(source, R.id.priceSectionLayout, "field 'priceSectionLayout'");
        target.priceSectionLayout = finder.castView(view, R.id.priceSectionLayout, "field 'priceSectionLayout'");
        // These labels are bound one per id with no grouping. Each of them is independent of the
        // views around it.
        view = finder.findRequiredView(source, R.id.dropPriceTv, "field 'dropPriceTv'");
        target.dropPriceTv = finder.castView(view, R.id.dropPriceTv, "field 'dropPriceTv'");
        view = finder.findRequiredView(source, R.id.levelTv, "field 'levelTv'");
        target.levelTv = finder.castView(view, R.id.levelTv, "field 'levelTv'");
        view = finder.findRequiredView(source, R.id.salesNumTv, "field 'salesNumTv'");
        target.salesNumTv = finder.castView(view, R.id.salesNumTv, "field 'salesNumTv'");
        view = finder.findRequiredView(source, R.id.freightTv, "field 'freightTv'");
        target.freightTv = finder.castView(view, R.id.freightTv, "field 'freightTv'");
        view = finder.findRequiredView(source, R.id.numTv, "field 'numTv'");
        target.numTv = finder.castView(view, R.id.numTv, "field 'numTv'");
        view = finder.findRequiredView(source, R.id.areaTv, "field 'areaTv'");
        target.areaTv = finder.castView(view, R.id.areaTv, "field 'areaTv'");
        view = finder.findRequiredView(source, R.id.priceLayout, "field 'priceLayout'");
        target.priceLayout = finder.castView(view, R.id.priceLayout, "field 'priceLayout'");
        // The kj group binds three area labels, a clickable look button, tax and delivery time
        // labels and the tax container. The kj area container itself is bound much later, under
        // kjAreaLayout.
        view = finder.findRequiredView(source, R.id.kjAreaTv1, "field 'kjAreaTv1'");
        target.kjAreaTv1 = finder.castView(view, R.id.kjAreaTv1, "field 'kjAreaTv1'");
        view = finder.findRequiredView(source, R.id.kjAreaTv2, "field 'kjAreaTv2'");
        target.kjAreaTv2 = finder.castView(view, R.id.kjAreaTv2, "field 'kjAreaTv2'");
        view = finder.findRequiredView(source, R.id.kjAreaTv3, "field 'kjAreaTv3'");
        target.kjAreaTv3 = finder.castView(view, R.id.kjAreaTv3, "field 'kjAreaTv3'");
        // kjLookBtn is both stored in a field and made clickable, so the fragment can change its
        // state and also react to taps on it.
        view = finder.findRequiredView(source, R.id.kjLookBtn, "field 'kjLookBtn' and method 'onClick'");
        target.kjLookBtn = finder.castView(view, R.id.kjLookBtn, "field 'kjLookBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.kjTaxTv, "field 'kjTaxTv'");
        target.kjTaxTv = finder.castView(view, R.id.kjTaxTv, "field 'kjTaxTv'");
        view = finder.findRequiredView(source, R.id.kjDeliveryTimeTv, "field 'kjDeliveryTimeTv'");
        target.kjDeliveryTimeTv = finder.castView(view, R.id.kjDeliveryTimeTv, "field 'kjDeliveryTimeTv'");
        view = finder.findRequiredView(source, R.id.kjTaxLayout, "field 'kjTaxLayout'");
        target.kjTaxLayout = finder.castView(view, R.id.kjTaxLayout, "field 'kjTaxLayout'");
        // textView7 is bound under the same name as its id. No other line in this class refers to
        // it.
        view = finder.findRequiredView(source, R.id.textView7, "field 'textView7'");
        target.textView7 = finder.castView(view, R.id.textView7, "field 'textView7'");
        // The rule and confusion text views and the coupon container are plain bindings with no
        // listeners.
        view = finder.findRequiredView(source, R.id.sampleRuleTv, "field 'sampleRuleTv'");
        target.sampleRuleTv = finder.castView(view, R.id.sampleRuleTv, "field 'sampleRuleTv'");
        view = finder.findRequiredView(source, R.id.shopConfusionTv, "field 'shopConfusionTv'");
        target.shopConfusionTv = finder.castView(view, R.id.shopConfusionTv, "field 'shopConfusionTv'");
        view = finder.findRequiredView(source, R.id.singleConfusionTv, "field 'singleConfusionTv'");
        target.singleConfusionTv = finder.castView(view, R.id.singleConfusionTv, "field 'singleConfusionTv'");
        view = finder.findRequiredView(source, R.id.couponLayout, "field 'couponLayout'");
        target.couponLayout = finder.castView(view, R.id.couponLayout, "field 'couponLayout'");
        // sizeTv is a text view that also takes clicks. It shares onClick with every other
        // clickable view, so its handling is told apart only by the view passed in.
        view = finder.findRequiredView(source, R.id.sizeTv, "field 'sizeTv' and method 'onClick'");
        target.sizeTv = finder.castView(view, R.id.sizeTv, "field 'sizeTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // detailsTv follows the same field-plus-listener pattern as sizeTv just above.
        view = finder.findRequiredView(source, R.id.detailsTv, "field 'detailsTv' and method 'onClick'");
        target.detailsTv = finder.castView(view, R.id.detailsTv, "field 'detailsTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.evaluateNumTv, "field 'evaluateNumTv'");
        target.evaluateNumTv = finder.castView(view, R.id.evaluateNumTv, "field 'evaluateNumTv'");
        // ratingBar is stored like the text views around it. Only the field's declared type
        // decides which widget class it is cast to.
        view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
        target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
        // The listener goes on evaluateLayout, the container, while evaluateNumTv and ratingBar
        // have none. A tap on those children can reach the container's listener only if the
        // children themselves do not consume it.
        view = finder.findRequiredView(source, R.id.evaluateLayout, "field 'evaluateLayout' and method 'onClick'");
        target.evaluateLayout = finder.castView(view, R.id.evaluateLayout, "field 'evaluateLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.factoryImage, "field 'factoryImage'");
        target.factoryImage = finder.castView(view, R.id.factoryImage, "field 'factoryImage'");
        view = finder.findRequiredView(source, R.id.factoryNameTv, "field 'factoryNameTv'");
        target.factoryNameTv = finder.castView(view, R.id.factoryNameTv, "field 'factoryNameTv'");
        view = finder.findRequiredView(source, R.id.certificationTv, "field 'certificationTv'");
        target.certificationTv = finder.castView(view, R.id.certificationTv, "field 'certificationTv'");
        // As with the evaluate block, the factory image, name and certification views are plain
        // fields and only the enclosing factoryLayout receives clicks.
        view = finder.findRequiredView(source, R.id.factoryLayout, "field 'factoryLayout' and method 'onClick'");
        target.factoryLayout = finder.castView(view, R.id.factoryLayout, "field 'factoryLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The sales pager and its index layout mirror the goods pager and its index layout bound
        // at the start of bind.
        view = finder.findRequiredView(source, R.id.salesViewPager, "field 'salesViewPager'");
        target.salesViewPager = finder.castView(view, R.id.salesViewPager, "field 'salesViewPager'");
        view = finder.findRequiredView(source, R.id.salesViewPagerIndexLayout, "field 'salesViewPagerIndexLayout'");
        target.salesViewPagerIndexLayout = finder.castView(view, R.id.salesViewPagerIndexLayout, "field 'salesViewPagerIndexLayout'");
        view = finder.findRequiredView(source, R.id.salesLayout, "field 'salesLayout'");
        target.salesLayout = finder.castView(view, R.id.salesLayout, "field 'salesLayout'");
        // lookMoreBtn is clickable and sends its clicks to the same onClick handler as the other
        // views.
        view = finder.findRequiredView(source, R.id.lookMoreBtn, "field 'lookMoreBtn' and method 'onClick'");
        target.lookMoreBtn = finder.castView(view, R.id.lookMoreBtn, "field 'lookMoreBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // dataView, killTopLayout and countryTiltLayout are stored as plain fields with no
        // listeners attached.
        view = finder.findRequiredView(source, R.id.dataView, "field 'dataView'");
        target.dataView = finder.castView(view, R.id.dataView, "field 'dataView'");
        view = finder.findRequiredView(source, R.id.killTopLayout, "field 'killTopLayout'");
        target.killTopLayout = finder.castView(view, R.id.killTopLayout, "field 'killTopLayout'");
        view = finder.findRequiredView(source, R.id.countryTiltLayout, "field 'countryTiltLayout'");
        target.countryTiltLayout = finder.castView(view, R.id.countryTiltLayout, "field 'countryTiltLayout'");
        // The resource id is rootScrollView but the field is scrollView. Renaming either one needs
        // this line, the cast below it and the matching null in unbind kept in step.
        view = finder.findRequiredView(source, R.id.rootScrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.rootScrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.kjAreaLayout, "field 'kjAreaLayout'");
        target.kjAreaLayout = finder.castView(view, R.id.kjAreaLayout, "field 'kjAreaLayout'");
        // presellDeliverTimeTv belongs to the presell group even though it is bound here, well
        // after presellLayout.
        view = finder.findRequiredView(source, R.id.presellDeliverTimeTv, "field 'presellDeliverTimeTv'");
        target.presellDeliverTimeTv = finder.castView(view, R.id.presellDeliverTimeTv, "field 'presellDeliverTimeTv'");
        // takePartKillImage is an image view made clickable through the same debounced path as the
        // buttons.
        view = finder.findRequiredView(source, R.id.takePartKillImage, "field 'takePartKillImage' and method 'onClick'");
        target.takePartKillImage = finder.castView(view, R.id.takePartKillImage, "field 'takePartKillImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.dayLabelTv, "field 'dayLabelTv'");
        target.dayLabelTv = finder.castView(view, R.id.dayLabelTv, "field 'dayLabelTv'");
        // huey_pay keeps the id's underscore name as its field name.
        view = finder.findRequiredView(source, R.id.huey_pay, "field 'huey_pay'");
        target.huey_pay = finder.castView(view, R.id.huey_pay, "field 'huey_pay'");
        // share_voice is clickable and, like every other listener here, forwards its clicks to
        // target.onClick.
        view = finder.findRequiredView(source, R.id.share_voice, "field 'share_voice' and method 'onClick'");
        target.share_voice = finder.castView(view, R.id.share_voice, "field 'share_voice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The recycler view is only stored here. Setting its adapter and layout manager is left to
        // the fragment.
        view = finder.findRequiredView(source, R.id.spell_group_recyclerView, "field 'spell_group_recyclerView'");
        target.spell_group_recyclerView = finder.castView(view, R.id.spell_group_recyclerView, "field 'spell_group_recyclerView'");
        // spell_group_more is stored and made clickable in one step, using the same pattern as the
        // other field-plus-listener bindings.
        view = finder.findRequiredView(source, R.id.spell_group_more, "field 'spell_group_more' and method 'onClick'");
        target.spell_group_more = finder.castView(view, R.id.spell_group_more, "field 'spell_group_more'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The spellList views repeat the kill block's layout: a price, a last price, a count and a
        // countdown with its label, day part and three time parts. The fragment can therefore fill
        // both blocks the same way through separate fields.
        view = finder.findRequiredView(source, R.id.spellListLayout, "field 'spellListLayout'");
        target.spellListLayout = finder.castView(view, R.id.spellListLayout, "field 'spellListLayout'");
        view = finder.findRequiredView(source, R.id.spellListPriceTv, "field 'spellListPriceTv'");
        target.spellListPriceTv = finder.castView(view, R.id.spellListPriceTv, "field 'spellListPriceTv'");
        view = finder.findRequiredView(source, R.id.spellListLastPriceTv, "field 'spellListLastPriceTv'");
        target.spellListLastPriceTv = finder.castView(view, R.id.spellListLastPriceTv, "field 'spellListLastPriceTv'");
        view = finder.findRequiredView(source, R.id.spellListNumTv, "field 'spellListNumTv'");
        target.spellListNumTv = finder.castView(view, R.id.spellListNumTv, "field 'spellListNumTv'");
        view = finder.findRequiredView(source, R.id.spellListTimeLayout, "field 'spellListTimeLayout'");
        target.spellListTimeLayout = finder.castView(view, R.id.spellListTimeLayout, "field 'spellListTimeLayout'");
        view = finder.findRequiredView(source, R.id.spellListtimeLabelTv, "field 'spellListtimeLabelTv'");
        target.spellListtimeLabelTv = finder.castView(view, R.id.spellListtimeLabelTv, "field 'spellListtimeLabelTv'");
        view = finder.findRequiredView(source, R.id.spellListdayTimeTv, "field 'spellListdayTimeTv'");
        target.spellListdayTimeTv = finder.castView(view, R.id.spellListdayTimeTv, "field 'spellListdayTimeTv'");
        view = finder.findRequiredView(source, R.id.spellListdayLabelTv, "field 'spellListdayLabelTv'");
        target.spellListdayLabelTv = finder.castView(view, R.id.spellListdayLabelTv, "field 'spellListdayLabelTv'");
        view = finder.findRequiredView(source, R.id.spellListtimeTv1, "field 'spellListtimeTv1'");
        target.spellListtimeTv1 = finder.castView(view, R.id.spellListtimeTv1, "field 'spellListtimeTv1'");
        view = finder.findRequiredView(source, R.id.spellListtimeTv2, "field 'spellListtimeTv2'");
        target.spellListtimeTv2 = finder.castView(view, R.id.spellListtimeTv2, "field 'spellListtimeTv2'");
        view = finder.findRequiredView(source, R.id.spellListtimeTv3, "field 'spellListtimeTv3'");
        target.spellListtimeTv3 = finder.castView(view, R.id.spellListtimeTv3, "field 'spellListtimeTv3'");
        // The left and right ongoing views are bound under ids that match their field names
        // exactly.
        view = finder.findRequiredView(source, R.id.goods_details_spell_list_ongoing_left, "field 'goods_details_spell_list_ongoing_left'");
        target.goods_details_spell_list_ongoing_left = finder.castView(view, R.id.goods_details_spell_list_ongoing_left, "field 'goods_details_spell_list_ongoing_left'");
        view = finder.findRequiredView(source, R.id.goods_details_spell_list_ongoing_right, "field 'goods_details_spell_list_ongoing_right'");
        target.goods_details_spell_list_ongoing_right = finder.castView(view, R.id.goods_details_spell_list_ongoing_right, "field 'goods_details_spell_list_ongoing_right'");
        view = finder.findRequiredView(source, R.id.spellListTimeRelativeLayout, "field 'spellListTimeRelativeLayout'");
        target.spellListTimeRelativeLayout = finder.castView(view, R.id.spellListTimeRelativeLayout, "field 'spellListTimeRelativeLayout'");
        // spellListTimeEnd and spell_RelativeLayout are plain bindings that sit next to the
        // spellList countdown views.
        view = finder.findRequiredView(source, R.id.spellListTimeEnd, "field 'spellListTimeEnd'");
        target.spellListTimeEnd = finder.castView(view, R.id.spellListTimeEnd, "field 'spellListTimeEnd'");
        view = finder.findRequiredView(source, R.id.spell_RelativeLayout, "field 'spell_RelativeLayout'");
        target.spell_RelativeLayout = finder.castView(view, R.id.spell_RelativeLayout, "field 'spell_RelativeLayout'");
        // spell_group_relativeLayout is the last view in bind that gets both a field and a
        // listener.
        view = finder.findRequiredView(source, R.id.spell_group_relativeLayout, "field 'spell_group_relativeLayout' and method 'onClick'");
        target.spell_group_relativeLayout = finder.castView(view, R.id.spell_group_relativeLayout, "field 'spell_group_relativeLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // spellRelativeLayoutAll is the final plain field binding in bind.
        view = finder.findRequiredView(source, R.id.spellRelativeLayoutAll, "field 'spellRelativeLayoutAll'");
        target.spellRelativeLayoutAll = finder.castView(view, R.id.spellRelativeLayoutAll, "field 'spellRelativeLayoutAll'");
        // presellRuleBtn only gets a listener and has no field, so the description mentions just
        // the method. The view is still looked up as required, so a layout without it fails bind
        // here.
        view = finder.findRequiredView(source, R.id.presellRuleBtn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // recommendTv is bound the same way as presellRuleBtn, and because neither has a field,
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.recommendTv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * unbind clears the fragment's references in the same order bind set them, so the fragment no
     * longer holds on to the view tree. The click listeners set in bind are left on the views, and
     * only the fragment-side fields are reset.
     */
    @Override public void unbind(T target) {
        // Each field goes back to null with no checks, so calling unbind after a bind that failed
        // partway through just nulls fields that were never set.
        target.goodsViewPager = null;
        target.goodsViewPagerIndexLayout = null;
        target.relativeParentLayout = null;
        target.killPriceTv = null;
        target.killLastPriceTv = null;
        target.killNumTv = null;
        target.timeLabelTv = null;
        target.dayTimeTv = null;
        target.timeTv1 = null;
        target.timeTv2 = null;
        target.timeTv3 = null;
        target.killTimeLayout = null;
        target.secondProgressBar = null;
        target.countryIcon = null;
        target.countryTv = null;
        target.nameTv = null;
        target.presellMinBookingMoneyTv = null;
        target.presellMinCountMoneyTv = null;
        target.presellPayTimeTv = null;
        target.presellLayout = null;
        target.simplePriceTv = null;
        target.simpleApplyBtn = null;
        target.simpleNumTv = null;
        target.simpleTypeTv = null;
        target.simpleFreightTv = null;
        target.simpleLayout = null;
        target.emtryFragment1 = null;
        target.emtryFragment2 = null;
        target.priceMainLayout = null;
        target.sectionTv1 = null;
        target.selectPriceTv1 = null;
        target.selectPriceTv2 = null;
        target.priceSectionLayout = null;
        target.dropPriceTv = null;
        target.levelTv = null;
        target.salesNumTv = null;
        target.freightTv = null;
        target.numTv = null;
        target.areaTv = null;
        target.priceLayout = null;
        target.kjAreaTv1 = null;
        target.kjAreaTv2 = null;
        target.kjAreaTv3 = null;
        target.kjLookBtn = null;
        target.kjTaxTv = null;
        target.kjDeliveryTimeTv = null;
        target.kjTaxLayout = null;
        target.textView7 = null;
        target.sampleRuleTv = null;
        target.shopConfusionTv = null;
        target.singleConfusionTv = null;
        target.couponLayout = null;
        target.sizeTv = null;
        target.detailsTv = null;
        target.evaluateNumTv = null;
        target.ratingBar = null;
        target.evaluateLayout = null;
        target.factoryImage = null;
        target.factoryNameTv = null;
        target.certificationTv = null;
        target.factoryLayout = null;
        target.salesViewPager = null;
        target.salesViewPagerIndexLayout = null;
        target.salesLayout = null;
        target.lookMoreBtn = null;
        target.dataView = null;
        target.killTopLayout = null;
        target.countryTiltLayout = null;
        // The field is cleared under its own name scrollView, not the rootScrollView id it was
        // looked up with.
        target.scrollView = null;
        target.kjAreaLayout = null;
        target.presellDeliverTimeTv = null;
        target.takePartKillImage = null;
        target.dayLabelTv = null;
        target.huey_pay = null;
        target.share_voice = null;
        target.spell_group_recyclerView = null;
        target.spell_group_more = null;
        target.spellListLayout = null;
        target.spellListPriceTv = null;
        target.spellListLastPriceTv = null;
        target.spellListNumTv = null;
        target.spellListTimeLayout = null;
        target.spellListtimeLabelTv = null;
        target.spellListdayTimeTv = null;
        target.spellListdayLabelTv = null;
        target.spellListtimeTv1 = null;
        target.spellListtimeTv2 = null;
        target.spellListtimeTv3 = null;
        target.goods_details_spell_list_ongoing_left = null;
        target.goods_details_spell_list_ongoing_right = null;
        target.spellListTimeRelativeLayout = null;
        target.spellListTimeEnd = null;
        target.spell_RelativeLayout = null;
        target.spell_group_relativeLayout = null;
        // This is the last field bind assigned. The presellRuleBtn and recommendTv bindings had no
        // fields, so they have no matching lines here.
        target.spellRelativeLayoutAll = null;
    }
}
