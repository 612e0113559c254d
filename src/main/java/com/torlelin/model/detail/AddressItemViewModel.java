/*
 * Models one row of the editable address book. It tells the layout whether the row is the selected
 * address and offers a pop-up menu to edit the address or make it the default. Making it the
 * default flags the address as preferred and sends it to the update service on an IO thread. The
 * outcome is reported on the main thread through the adapter's listener, which also receives the
 * loading state. The subscription holder, JSON converter, session and service are inherited from
 * AddressViewModel.
 */
package com.torlelin.model.detail;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.torlelin.R;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Address;
import com.torlelin.adapter.AddressBookEditAdapter;
import com.torlelin.viewmodel.AddressViewModel;

import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;

public class AddressItemViewModel extends AddressViewModel {

    private AddressBookEditAdapter.AddressBookEditListener addressListener;

    public AddressItemViewModel(Address address, AddressBookEditAdapter.AddressBookEditListener listener) {
        super(address, listener);
        // A new CompositeSubscription is created here, and setDefaultAddress adds each update
        // request to it.
        compositeSubscription = new CompositeSubscription();
        // Kept with its full adapter listener type so setDefaultAddress can call onLoading,
        // onSuccess and onGenericError.
        this.addressListener = listener;
    }

    public boolean isSelected() {
        return isAddressSelected();
    }

    public int getEditVisibility() {
        return isAddressSelected() ? View.VISIBLE : View.GONE;
    }

    public void onMoreClick(View view) {
        Context context = view.getContext();
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.inflate(R.menu.address_book_item_menu);
        // The set-default item is hidden when this address is already the selected one.
        popupMenu.getMenu().findItem(R.id.item_set_default_address).setVisible(!isAddressSelected());
        popupMenu.setOnMenuItemClickListener(item -> onAddressMenuItemClick(context, item));
        popupMenu.show();
    }

    private boolean onAddressMenuItemClick(Context context, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_edit_address:
                // The edit screen receives the address serialized to JSON.
                context.startActivity(IntentFactory.intentForEditAddress(context, gsonApi.toJson(getAddress())));
                break;
            case R.id.item_set_default_address:
                // The preferred flag is set on the local address before the request, so the object
                // sent to the service carries it.
                getAddress().setPreferred(true);
                setDefaultAddress();
                break;
        }
        // Returns false for every item, including ids that match no case.
        return false;
    }

    private void setDefaultAddress() {
        // Loading is switched on before the request and switched off in both onNext and onError.
        addressListener.onLoading(true);
        // The token comes from refreshUser and is read on the calling thread before the request is
        // subscribed.
        String token = sessionManager.refreshUser().getToken();
        rx.Subscription subscription = service.updateAddressRx(token, getAddress().getId(), getAddress())
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Address>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        addressListener.onLoading(false);
                        // The error is passed to the listener as its toString text.
                        addressListener.onGenericError(e.toString());
                    }

                    @Override
                    public void onNext(Address address) {
                        addressListener.onLoading(false);
                        addressListener.onSuccess();
                    }
                });

        compositeSubscription.add(subscription);
    }
}
