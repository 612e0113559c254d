/*
 * Binds the settings screen layout to an AccountBalancePresenter. The constructor maps the layout
 * into 27 slots, hands 17 of them to ImageGridBinding and keeps ten RelativeLayouts of its own.
 * setPageModel (or setVariable with id 88) stores the presenter, registers it as observable field
 * 1 and raises a dirty bit. executeBindings later consumes the bits, wraps the presenter in one
 * cached click stub per row and installs those stubs on eleven clickable layouts; it also runs the
 * included error/retry binding's pending work on every pass. All methods share the dirty bits in
 * mDirtyFlags and only touch them while holding the binding's own lock.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * ImageGridBinding declares the shared fields this class assigns and reads, namely container,
 * leftPanel, rightPanel, loadingState and pageModel, as well as the setPageModel it overrides.
 */
public class ActivitySettingsBinding extends ImageGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares 27 binding slots, the same count passed to mapBindings in the public
        // constructor; a mismatch would leave slots unfilled or out of range.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The error/retry layout included inside the root view (slot 0) is bound as a child
        // binding into slot 13, which the constructor later casts to ButtonTextBinding.
        sIncludes.setIncludes(0,
            new String[] {"view_error_retry"},
            new int[] {13},
            new int[] {com.torlelin.R.layout.view_error_retry});
        // Views found by resource id fill slots 14 to 26. Slot 0 is the root, slot 13 is the
        // include, and slots 1 to 12 have no entry here or in sIncludes, so mapBindings finds them
        // through their binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torlelin.R.id.appBar, 14);
        sViewsWithIds.put(com.torlelin.R.id.ivSettings, 15);
        sViewsWithIds.put(com.torlelin.R.id.ivAddress, 16);
        sViewsWithIds.put(com.torlelin.R.id.ivPayment, 17);
        sViewsWithIds.put(com.torlelin.R.id.ivBalance, 18);
        sViewsWithIds.put(com.torlelin.R.id.ivOrderHistory, 19);
        sViewsWithIds.put(com.torlelin.R.id.ivJobHistory, 20);
        sViewsWithIds.put(com.torlelin.R.id.ivDefaults, 21);
        sViewsWithIds.put(com.torlelin.R.id.ivWhois, 22);
        sViewsWithIds.put(com.torlelin.R.id.ivNotifications, 23);
        sViewsWithIds.put(com.torlelin.R.id.ivTwoStep, 24);
        sViewsWithIds.put(com.torlelin.R.id.ivFingerprint, 25);
        sViewsWithIds.put(com.torlelin.R.id.pbLoading, 26);
    }
    /**
     * These are cached click stubs, created on the first bind with a non-null presenter and reused
     * afterwards. Each stub's class decides which presenter method a click reaches, and that
     * method does not follow the field name: mFingerprintListener, for example, forwards to
     * onTwoStepClick.
     */
    private OnFingerprintClickListener mFingerprintListener;
    private OnTwoStepClickListener mTwoStepListener;
    private OnNotificationsClickListener mNotificationsListener;
    private OnDefaultsClickListener mDefaultsListener;
    private ActivitySettingsBinding.OnBalanceClickListener mBalanceListener;
    private ActivitySettingsBinding.OnOrderHistoryClickListener mOrderHistoryListener;
    private ActivitySettingsBinding.OnPaymentClickListener mPaymentListener;
    private ActivitySettingsBinding.OnSettingsClickListener mSettingsListener;
    private ActivitySettingsBinding.OnAddressClickListener mAddressListener;
    private OnWhoisClickListener mWhoisListener;
    private ActivitySettingsBinding.OnButtonClickListener mButtonListener;
    /**
     * These are the root (slot 0) and nine clickable rows (slots 2 to 4 and 6 to 11), captured
     * once in the private constructor.
     */
    private final RelativeLayout rootLayout;
    private final RelativeLayout buttonLayoutOne;
    private final RelativeLayout buttonLayoutTwo;
    private final RelativeLayout addressLayout;
    private final RelativeLayout paymentLayout;
    private final RelativeLayout balanceLayout;
    private final RelativeLayout orderLayout;
    private final RelativeLayout defaultsLayout;
    private final RelativeLayout whoisLayout;
    private final RelativeLayout notificationsLayout;

    /**
     * Resolves all 27 slots in one mapBindings pass and delegates to the private constructor. Java
     * allows no statements before this() or super(), so the array has to be built inside the
     * argument expression.
     */
    public ActivitySettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observable field count: field 0 is the included binding and field 1 is the
        // presenter, matching the cases in onFieldChange. The eleven ImageViews are passed in
        // alphabetical order of their ids (ivAddress 16, ivBalance 18, ivDefaults 21 … ivWhois
        // 22), not in slot order. This argument list must therefore stay in step with
        // ImageGridBinding's parameter order.
        super(bindingComponent, root, 2
            , (com.torlelin.view.custom.UniToolbarView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[26]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.torlelin.binding.ButtonTextBinding) bindings[13]
            );
        // Clears the binding tags on the views that mapBindings located by tag, now that they have
        // been read. The root gets its own tag from setRootTag below instead.
        this.container.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buttonLayoutOne = (android.widget.RelativeLayout) bindings[10];
        this.buttonLayoutOne.setTag(null);
        this.buttonLayoutTwo = (android.widget.RelativeLayout) bindings[11];
        this.buttonLayoutTwo.setTag(null);
        this.addressLayout = (android.widget.RelativeLayout) bindings[2];
        this.addressLayout.setTag(null);
        this.paymentLayout = (android.widget.RelativeLayout) bindings[3];
        this.paymentLayout.setTag(null);
        this.balanceLayout = (android.widget.RelativeLayout) bindings[4];
        this.balanceLayout.setTag(null);
        this.orderLayout = (android.widget.RelativeLayout) bindings[6];
        this.orderLayout.setTag(null);
        this.defaultsLayout = (android.widget.RelativeLayout) bindings[7];
        this.defaultsLayout.setTag(null);
        this.whoisLayout = (android.widget.RelativeLayout) bindings[8];
        this.whoisLayout.setTag(null);
        this.notificationsLayout = (android.widget.RelativeLayout) bindings[9];
        this.notificationsLayout.setTag(null);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        // Marks this binding as the container of the included error/retry binding before the first
        // invalidation, so the child is attached when invalidateAll reaches it.
        setContainedBinding(this.loadingState);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first executeBindings sees bit 0x4.
        // That pass installs listeners even before any presenter is set, and they are all null at
        // that point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits rather than ORing into them. Dropping earlier 0x1 or 0x2
                // bits loses nothing, because 0x4 alone passes the 0x6 test in executeBindings and
                // the included binding is invalidated separately on the next line.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child directly so that its own pass, started from executeBindingsOn,
        // also rebinds everything.
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit or the included binding reports
        // its own. The lock is released before the child is asked, so the two locks are never held
        // together.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setPageModel(@Nullable com.torlelin.presenter.AccountBalancePresenter PageModel) {
        // Moves the observer for local field 1 to the new presenter before storing it, replacing
        // any previous registration. Later changes reported by this presenter come back through
        // onFieldChange with localFieldId 1.
        updateRegistration(1, PageModel);
        this.pageModel = PageModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies with id 88, the same id setVariable accepts, then schedules a rebind. The
        // listeners themselves are only replaced when executeBindings runs.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 88 is accepted, and it goes through setPageModel so the observer registration
        // and dirty bit are handled in one place. Any other id returns false and the value is
        // ignored. A value of the wrong type for id 88 fails at the cast.
        boolean variableSet = true;
        if (88 == variableId) {
            setPageModel((com.torlelin.presenter.AccountBalancePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding and 1 is the presenter. Any other id returns
        // false, which reports no change and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((com.torlelin.binding.ButtonTextBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.torlelin.presenter.AccountBalancePresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(com.torlelin.binding.ButtonTextBinding Status, int fieldId) {
        // Only a change reported with fieldId 0 counts and sets bit 0x1; other field ids return
        // false. executeBindings never tests 0x1, but while that bit is set hasPendingBindings
        // returns true until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.torlelin.presenter.AccountBalancePresenter ViewModel, int fieldId) {
        // The same rule applies to the presenter: fieldId 0 sets 0x2, which makes the next
        // executeBindings rebuild and reinstall all eleven listeners.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A change that arrives while this pass runs
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the presenter once into a local, so every stub in this pass wraps the same object
        // even if setPageModel runs meanwhile.
        com.torlelin.presenter.AccountBalancePresenter pageModel = this.pageModel;
        // All eleven locals start null and stay null when the presenter is null. That null is what
        // the setOnClickListener calls below install to detach the rows.
        android.view.View.OnClickListener pageModelTwoStepAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener pageModelNotificationsAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener pageModelHistoryAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener pageModelJobHistoryAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener pageModelPaymentMethodsAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener pageModelContactAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener pageModelBiometricOptionsAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener pageModelUpdateProfileAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener pageModelAddressBookAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener pageModelDefaultsAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener pageModelAccountBalanceAndroidViewViewOnClickListener = null;

        // 0x6 combines pageModel (0x2) and invalidateAll (0x4). For example, after setPageModel
        // the bits are 0x2, and 0x2 & 0x6 = 0x2, so the listeners are rebuilt. After only an
        // included-binding change the bits are 0x1, and 0x1 & 0x6 = 0, so this block and the next
        // are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                if (pageModel != null) {
                    // Each stub is created on first use and then reused; setViewModel points it at
                    // the current presenter and returns the stub itself. Each local variable is
                    // named after the presenter method its stub calls, not the stub's class: this
                    // one reaches onTwoStepClick.
                    pageModelTwoStepAndroidViewViewOnClickListener = (((mFingerprintListener == null) ? (mFingerprintListener = new OnFingerprintClickListener()) : mFingerprintListener).setViewModel(pageModel));
                    pageModelNotificationsAndroidViewViewOnClickListener = (((mTwoStepListener == null) ? (mTwoStepListener = new OnTwoStepClickListener()) : mTwoStepListener).setViewModel(pageModel));
                    pageModelHistoryAndroidViewViewOnClickListener = (((mNotificationsListener == null) ? (mNotificationsListener = new OnNotificationsClickListener()) : mNotificationsListener).setViewModel(pageModel));
                    pageModelJobHistoryAndroidViewViewOnClickListener = (((mDefaultsListener == null) ? (mDefaultsListener = new OnDefaultsClickListener()) : mDefaultsListener).setViewModel(pageModel));
                    pageModelPaymentMethodsAndroidViewViewOnClickListener = (((mBalanceListener == null) ? (mBalanceListener = new ActivitySettingsBinding.OnBalanceClickListener()) : mBalanceListener).setViewModel(pageModel));
                    pageModelContactAndroidViewViewOnClickListener = (((mOrderHistoryListener == null) ? (mOrderHistoryListener = new ActivitySettingsBinding.OnOrderHistoryClickListener()) : mOrderHistoryListener).setViewModel(pageModel));
                    pageModelBiometricOptionsAndroidViewViewOnClickListener = (((mPaymentListener == null) ? (mPaymentListener = new ActivitySettingsBinding.OnPaymentClickListener()) : mPaymentListener).setViewModel(pageModel));
                    pageModelUpdateProfileAndroidViewViewOnClickListener = (((mSettingsListener == null) ? (mSettingsListener = new ActivitySettingsBinding.OnSettingsClickListener()) : mSettingsListener).setViewModel(pageModel));
                    pageModelAddressBookAndroidViewViewOnClickListener = (((mAddressListener == null) ? (mAddressListener = new ActivitySettingsBinding.OnAddressClickListener()) : mAddressListener).setViewModel(pageModel));
                    pageModelDefaultsAndroidViewViewOnClickListener = (((mWhoisListener == null) ? (mWhoisListener = new OnWhoisClickListener()) : mWhoisListener).setViewModel(pageModel));
                    pageModelAccountBalanceAndroidViewViewOnClickListener = (((mButtonListener == null) ? (mButtonListener = new ActivitySettingsBinding.OnButtonClickListener()) : mButtonListener).setViewModel(pageModel));
                }
        }
        // Listeners are also cleared when the page model becomes null.
        if ((dirtyFlags & 0x6L) != 0) {
            // Clicks route as follows: buttonLayoutOne reaches onNotificationsClick,
            // buttonLayoutTwo onTwoStepClick, addressLayout onUpdateProfileClick, paymentLayout
            // onAddressBookClick, balanceLayout onPaymentMethodsClick, orderLayout onHistoryClick,
            // defaultsLayout onJobHistoryClick, whoisLayout onDefaultsClick, notificationsLayout
            // onContactClick, leftPanel onAccountBalanceClick and rightPanel
            // onBiometricOptionsClick.
            this.buttonLayoutOne.setOnClickListener(pageModelNotificationsAndroidViewViewOnClickListener);
            this.buttonLayoutTwo.setOnClickListener(pageModelTwoStepAndroidViewViewOnClickListener);
            this.addressLayout.setOnClickListener(pageModelUpdateProfileAndroidViewViewOnClickListener);
            this.paymentLayout.setOnClickListener(pageModelAddressBookAndroidViewViewOnClickListener);
            this.balanceLayout.setOnClickListener(pageModelPaymentMethodsAndroidViewViewOnClickListener);
            this.orderLayout.setOnClickListener(pageModelHistoryAndroidViewViewOnClickListener);
            this.defaultsLayout.setOnClickListener(pageModelJobHistoryAndroidViewViewOnClickListener);
            this.whoisLayout.setOnClickListener(pageModelDefaultsAndroidViewViewOnClickListener);
            this.notificationsLayout.setOnClickListener(pageModelContactAndroidViewViewOnClickListener);
            this.leftPanel.setOnClickListener(pageModelAccountBalanceAndroidViewViewOnClickListener);
            this.rightPanel.setOnClickListener(pageModelBiometricOptionsAndroidViewViewOnClickListener);
        }
        // Runs the included error/retry binding's pending work on every pass, whatever the bits
        // say, so its updates are not gated by the 0x6 test.
        executeBindingsOn(loadingState);
    }
    // Listener Stub Implementations
    public static class OnFingerprintClickListener implements android.view.View.OnClickListener{
        private com.torlelin.presenter.AccountBalancePresenter value;
        /**
         * Returns null for a null presenter, so the view gets no listener rather than one with
         * nothing to forward to; otherwise it returns this for direct use in setOnClickListener.
         * Every stub below follows the same rule.
         */
        public OnFingerprintClickListener setViewModel(com.torlelin.presenter.AccountBalancePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // onClick relies on setViewModel having received a non-null presenter, which
            // executeBindings ensures by calling it only inside its null check. Despite the class
            // name, a click here reaches onTwoStepClick and comes from buttonLayoutTwo.
            this.value.onTwoStepClick(arg0);
        }
    }
    /**
     * Same pattern as the listener above: holds one presenter and forwards the click to
     * onNotificationsClick.
     */
    public static class OnTwoStepClickListener implements android.view.View.OnClickListener{
        private com.torlelin.presenter.AccountBalancePresenter value;
        public OnTwoStepClickListener setViewModel(com.torlelin.presenter.AccountBalancePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNotificationsClick(arg0);
        }
    }
    /**
     * Forwards to onHistoryClick and is installed on orderLayout.
     */
    public static class OnNotificationsClickListener implements android.view.View.OnClickListener{
        private com.torlelin.presenter.AccountBalancePresenter value;
        public OnNotificationsClickListener setViewModel(com.torlelin.presenter.AccountBalancePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHistoryClick(arg0);
        }
    }
    /**
     * Forwards to onJobHistoryClick and is installed on defaultsLayout.
     */
    public static class OnDefaultsClickListener implements android.view.View.OnClickListener{
        private com.torlelin.presenter.AccountBalancePresenter value;
        public OnDefaultsClickListener setViewModel(com.torlelin.presenter.AccountBalancePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onJobHistoryClick(arg0);
        }
    }
    /**
     * Forwards to onPaymentMethodsClick and is installed on balanceLayout.
     */
    public static class OnBalanceClickListener implements android.view.View.OnClickListener{
        private com.torlelin.presenter.AccountBalancePresenter value;
        public OnBalanceClickListener setViewModel(com.torlelin.presenter.AccountBalancePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPaymentMethodsClick(arg0);
        }
    }
    /**
     * Forwards to onContactClick and is installed on notificationsLayout.
     */
    public static class OnOrderHistoryClickListener implements android.view.View.OnClickListener{
        private com.torlelin.presenter.AccountBalancePresenter value;
        public OnOrderHistoryClickListener setViewModel(com.torlelin.presenter.AccountBalancePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onContactClick(arg0);
        }
    }
    /**
     * Forwards to onBiometricOptionsClick and is installed on rightPanel.
     */
    public static class OnPaymentClickListener implements android.view.View.OnClickListener{
        private com.torlelin.presenter.AccountBalancePresenter value;
        public OnPaymentClickListener setViewModel(com.torlelin.presenter.AccountBalancePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBiometricOptionsClick(arg0);
        }
    }
    /**
     * Forwards to onUpdateProfileClick and is installed on addressLayout.
     */
    public static class OnSettingsClickListener implements android.view.View.OnClickListener{
        private com.torlelin.presenter.AccountBalancePresenter value;
        public OnSettingsClickListener setViewModel(com.torlelin.presenter.AccountBalancePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUpdateProfileClick(arg0);
        }
    }
    /**
     * Forwards to onAddressBookClick and is installed on paymentLayout.
     */
    public static class OnAddressClickListener implements android.view.View.OnClickListener{
        private com.torlelin.presenter.AccountBalancePresenter value;
        public OnAddressClickListener setViewModel(com.torlelin.presenter.AccountBalancePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddressBookClick(arg0);
        }
    }
    /**
     * Forwards to onDefaultsClick and is installed on whoisLayout.
     */
    public static class OnWhoisClickListener implements android.view.View.OnClickListener{
        private com.torlelin.presenter.AccountBalancePresenter value;
        public OnWhoisClickListener setViewModel(com.torlelin.presenter.AccountBalancePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDefaultsClick(arg0);
        }
    }
    /**
     * Forwards to onAccountBalanceClick and is installed on leftPanel.
     */
    public static class OnButtonClickListener implements android.view.View.OnClickListener{
        private com.torlelin.presenter.AccountBalancePresenter value;
        public OnButtonClickListener setViewModel(com.torlelin.presenter.AccountBalancePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAccountBalanceClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingState
        flag 1 (0x2L): pageModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
