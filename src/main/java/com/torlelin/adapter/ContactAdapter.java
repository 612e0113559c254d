/*
 * Binds Contact items into one of three row layouts, chosen by whether the contact has an address
 * and whether its current address carries the Address.MULTIPLE_ADDRESS_ID marker. getItemViewType,
 * getLayoutId and bindViewHolder must agree on that choice, because bindViewHolder casts the row's
 * binding to the type of the layout picked for it. Each row's view model calls back into this
 * adapter. Selecting a contact records its index, which getSelectedIndex returns, and opens the
 * checkout address screen.
 */
package com.torlelin.adapter;

import android.app.Activity;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.binding.ContentBinding;
import com.torlelin.binding.PriceListBinding;
import com.torlelin.binding.RelativeTextBinding2;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Address;
import com.torlelin.model.Contact;
import com.torlelin.viewmodel.AddressViewModel;
import com.torlelin.model.detail.ContactViewModel;
import com.torlelin.model.detail.MultiContactViewModel;

import java.util.List;

public class ContactAdapter extends BaseBindingAdapter<Contact, ViewDataBinding> implements AddressViewModel.AddressSelectListener,
        ContactViewModel.ContactSelectListener {

    private Activity activity;
    /**
     * Set by onContactSelected to the index of the selected contact, and 0 before any selection.
     */
    private int selectedIndex;
    /**
     * Only the multi-address view model reads totalDomains. A new value takes effect at the next
     * bind.
     */
    private int totalDomains;

    public ContactAdapter(Activity activity, List<Contact> objects) {
        super(objects);

        this.activity = activity;
    }

    /**
     * Left empty, so an address chosen inside a row has no effect in this adapter.
     */
    @Override
    public void onItemSelected(Address address) {

    }

    @Override
    protected void bindViewHolder(BindingHolder holder, ViewDataBinding binding, int position, Contact object) {

        // The adapter is passed as both listeners. Only the no-address and single-address layouts
        // use this model, though it is built for every row.
        final ContactViewModel model = new ContactViewModel(object, this, this);


        // The branches follow the same order as getItemViewType, and the null check comes first,
        // so getCurrentAddress is only called on contacts whose getAddress is non-null.
        if (object.getAddress()==null)
            ((ContentBinding)holder.getBinding()).setItem(model);
        else if (object.getCurrentAddress().getId()==Address.MULTIPLE_ADDRESS_ID)
            ((RelativeTextBinding2) holder.getBinding()).setViewModel(new MultiContactViewModel(totalDomains, object, this, this));
        else
            ((PriceListBinding) holder.getBinding()).setPageModel(model);

        // Applies the new variable at once, so a recycled row does not draw its previous contact's
        // data for a frame.
        holder.getBinding().executePendingBindings();
    }

    /**
     * Scales the view from 100% to 105% about its centre over 300 ms while accelerating, then
     * plays once in reverse back to normal size, for 600 ms in total.
     */
    public Animation createPulseAnimation(){
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.05f, 1f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(new AccelerateInterpolator(1.8f));
        scaleAnimation.setDuration(300);
        scaleAnimation.setRepeatCount(1);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        return scaleAnimation;
    }

    @Override
    public void onContactSelected(Contact contact) {

        // The index is stored before the activity starts, so a caller reading getSelectedIndex
        // afterwards sees this contact.
        selectedIndex = indexOfItem(contact);
        activity.startActivity(IntentFactory.intentForCheckoutContactInformationAddresses(activity, "") );
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setTotalDomains(int totalDomains) {
        this.totalDomains = totalDomains;
    }

    // 0: no address, 2: the Address.MULTIPLE_ADDRESS_ID marker, 1: a single address
    @Override
    public int getItemViewType(int position) {
        Contact contact = getItem(position);
        if (contact.getAddress() == null) return 0;
        else if (contact.getCurrentAddress().getId() == Address.MULTIPLE_ADDRESS_ID) return 2;
        else return 1;
    }

    @Override
    public int getLayoutId(int viewType) {
        // These numbers must match getItemViewType. Any type other than 0 or 2 gets the
        // single-address layout.
        switch (viewType) {
            case 0:
                return R.layout.adapter_registered_domain_replace_all_item;
            case 2:
                return R.layout.adapter_multiple_address_item;
            default:
                return R.layout.adapter_registered_domain_address_item;
        }
    }
}
