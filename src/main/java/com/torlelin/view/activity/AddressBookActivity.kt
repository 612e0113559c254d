/*
 * Reuses AddressesActivity's screen as an editable address book. It hides the loading bar and
 * header, shows the new-address button and fills an AddressBookEditAdapter from onAddressesLoad.
 * An empty list swaps the list and bottom bar for an error view whose button calls onAddClick, and
 * onSuccess reloads the addresses through the view model.
 */
package com.torlelin.view.activity

import android.view.View
import com.torlelin.R
import com.torlelin.manager.AppUtils
import com.torlelin.model.Address
import com.torlelin.adapter.AddressBookEditAdapter
import com.torlelin.view.custom.ViewError

class AddressBookActivity : AddressesActivity(), AddressBookEditAdapter.AddressBookEditListener {

    private var adapter: AddressBookEditAdapter? = null

    override fun doOnCreated() {
        super.doOnCreated()
        binding.pbLoading.visibility = View.GONE
        // The adapter starts empty and gets items only through onAddressesLoad.
        adapter = AddressBookEditAdapter(ArrayList(), this)
        binding.llHeader.visibility = View.GONE
        binding.rvAddresses.adapter = adapter
        binding.btNewAddress.visibility = View.VISIBLE
    }

    override fun initToolbar() {
        super.initToolbar()
        supportActionBar?.setTitle(R.string.address_book)
    }

    override fun onItemSelected(address: Address) {

    }

    override fun onAddressesLoad(addresses: MutableList<Address>) {
        // Clearing first makes each load replace the list instead of appending to it.
        adapter?.clearItems()
        adapter?.addAllItems(addresses)
    }

    override fun onEmptyAddressList(empty: Boolean) {
        binding.rvAddresses.visibility = if (empty) View.GONE else View.VISIBLE


        // The error view is configured on every call, including non-empty ones; only its
        // visibility depends on empty.
        binding.viewError.setError(
            2,
            R.drawable.ic_import_contacts_black_24dp,
            getString(R.string.you_don_t_have_any_address_nprofile_setup_yet),
            getString(R.string.add_new_address), false
        ) {
            onAddClick()
        }

        AppUtils.setVisible(binding.viewError, empty)

        binding.llBottomContainer.visibility = if (empty) View.GONE else View.VISIBLE
        binding.rlMainContainer.visibility = View.VISIBLE
    }

    override fun onGenericError(message: String) {
        showErrorDialog(message)
    }

    /**
     * onLoadChange and onLoading behave the same way: each shows a loading dialog with an empty
     * message or hides it.
     */
    override fun onLoadChange(loading: Boolean) {
        if (loading) {
            showLoadingDialog("")
        } else {
            hideLoadingDialog()
        }
    }

    override fun onLoading(loading: Boolean) {
        if (loading) {
            showLoadingDialog("")
        } else {
            hideLoadingDialog()
        }
    }

    override fun onSuccess() {
        viewModel.loadAddresses()
    }
}
