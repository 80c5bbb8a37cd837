/*
 * Keeps the user's yards balance in the stored customer record, reading it and writing back an
 * updated copy through the customer DAO. Setting and adding both go through one read-modify-write
 * helper.
 */
package com.evsara.golfapp.repository.yards.provider

import balance.UserRepository
import com.evsara.shared.storage.customer.CustomerDao
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class YardsBalanceProcessorImplementation @Inject constructor(
    private val customerDao: CustomerDao,
) : UserRepository {

    /**
     * When no customer is stored, nothing is written and the change is dropped.
     */
    private suspend fun updateYardsBalance(update: (Int) -> Int) {
        customerDao.getCustomer()?.let { customer ->
            customerDao.update(
                customer.copy(
                    yards = update(customer.yards),
                )
            )
        }
    }

    override suspend fun getYardsBalance(): Int {
        // Reports 0 when no customer is stored.
        return customerDao.getCustomer()?.yards ?: 0
    }

    override suspend fun setYardsBalance(amount: Int) {
        updateYardsBalance { amount }
    }

    override suspend fun addYardsBalance(amount: Int) {
        // Adds to the current value, so 40 plus 10 stores 50.
        updateYardsBalance { it + amount }
    }
}
