/*
 * Adapts the shared manage-filter screen to the domain tracker. It shows the status,
 * unsupported-names and registrar sections, hides the rest, and adds order-by and registrar
 * pickers. Both pickers are started for a result and answered in onActivityResult, which hands the
 * choice to the view model. The unsupported switch and the status entry at index 3 turn each other
 * off. onApply validates, stores the result in TrackerFilterManager, broadcasts
 * TRACKER_FILTER_UPDATE on RxBus and closes.
 */
package com.torlelin.view.activity.registrar

import android.content.Intent
import android.view.View

import com.torlelin.R
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.database.DataHolder
import com.torlelin.model.Event
import com.torlelin.model.ManageDomainFilter
import com.torlelin.model.RxBus
import com.torlelin.model.registrar.TrackerFilter
import com.torlelin.model.registrar.TrackerFilterManager
import com.torlelin.view.activity.ManageFilterActivity

class TrackerFilterActivity : ManageFilterActivity() {

    /**
     * Request codes for the order-by and registrar pickers. onActivityResult tells the two replies
     * apart by them, so they must differ.
     */
    private val code = 43723
    private val codeRegistrars = 51914

    override fun doOnCreated() {
        super.doOnCreated()
        binding.llOrderBy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivityForResult(IntentFactory.intentForTrackerOrderBy(
                        this@TrackerFilterActivity,
                        viewModel.getOrderBy()),
                        code)
            }
        })

        binding.llDomainsAt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The current registrar list goes through DataHolder under a key built from this
                // activity's hash code; only that key travels in the intent.
                val tag = super@TrackerFilterActivity.hashCode().toString()
                val filter = getFilter()
                DataHolder.put(tag, filter.registrars)
                startActivityForResult(IntentFactory.intentForRegistrarNames(this@TrackerFilterActivity, tag), codeRegistrars)
            }
        })

        binding.rlUnsupportedNames.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clearing runs only when the switch turns on; turning it off leaves the status
                // filter as it is. checkedItems needs at least four entries.
                binding.switchUnsupported.isChecked = !binding.switchUnsupported.isChecked

                if (binding.switchUnsupported.isChecked) {
                    // se a opção de domínios não homologados foi selecionada, retirar o filtro de
                    // status de domínios Não Disponíveis
                    val checkedItems = checkedItemsDomainStatus
                    checkedItems[3] = false
                    viewModel.onDomainStatusFilterSelected(checkedItems)
                }
            }
        })

        binding.llDomainStatus.visibility = View.VISIBLE
        binding.rlUnsupportedNames.visibility = View.VISIBLE
        binding.llDomainsAt.visibility = View.VISIBLE
        binding.rlExpiredNames.visibility = View.GONE
        binding.llAddedToTorlelin.visibility = View.GONE
        binding.llAutoRenewStatus.visibility = View.GONE
    }

    /**
     * Reads the filter stored in TrackerFilterManager, which onApply replaces on success.
     */
    override fun getFilter(): ManageDomainFilter {
        return TrackerFilterManager.trackerFilter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers and replies without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == code) {
                // callback da seleção de ordenação para TRACKER
                val orderId = data.getIntExtra("order_by_selected_id", R.id.rlUpdateRF)
                val orderVl = data.getStringExtra("order_by_selected_value")
                viewModel.onOrderBySelected(orderId, orderVl)
            }

            if (requestCode == codeRegistrars) {
                // callback de registradores
                val idVal = data.getStringExtra("class_caller_id")
                viewModel.onRegistrarsSelected(idVal)
            }
        }
    }

    override fun onApply() {
        if (!validate())
            return

        setUpEnabledFilters()
        viewModel.applyExtensions()
        viewModel.saveOrderBy()
        // The cast throws if the view model's filter is not a TrackerFilter. The manager is
        // updated before the event is sent, so a subscriber that reads TrackerFilterManager sees
        // the new filter.
        val trackerFilter = viewModel.getFilter() as TrackerFilter
        TrackerFilterManager.trackerFilter = trackerFilter
        RxBus.getDefault().send(Event(Event.TRACKER_FILTER_UPDATE, trackerFilter))
        finish()
    }

    override fun onDomainStatusChange(checked: String?, checkedItems: BooleanArray?) {
        super.onDomainStatusChange(checked, checkedItems)

        // se a opção de domínios indisponíveis foi selecionada, desmarcar a opção Domínios não
        // homologados
        if (checkedItems?.get(3) == true) {
            binding.switchUnsupported.isChecked = false
        }
    }

    override fun onRegistrars(registrars: String?) {
        binding.tvDomainsAt.text = registrars
    }

}
