/*
 * Persists the sign-on flow's progress in the onboarding DataStore: the current step number plus
 * the chosen home course and tee names. Each setter writes one key in its own edit transaction,
 * and each getter reads a single snapshot of the data with first(), so a getter called after its
 * setter returns sees the written value. completeOnboarding drops only the step, so the course and
 * tee names survive it, while clearOnboarding wipes every key in this store.
 */
package com.evsara.golfapp.storage.onboarding

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.evsara.golfapp.storage.commons.di.onboardingDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/** OnboardingStore on the "onboarding" DataStore: the sign-on step in progress and its data. */
class OnboardingStoreImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : OnboardingStore {

    private val store get() = context.onboardingDataStore

    override suspend fun clearOnboarding() {
        store.edit { it.clear() }
    }

    override suspend fun completeOnboarding() {
        store.edit { it.remove(CURRENT_STEP) }
    }

    override suspend fun getHomeCourseName(): String? = store.data.first()[HOME_COURSE_NAME]

    override suspend fun setCurrentStep(step: Int) {
        store.edit { it[CURRENT_STEP] = step }
    }

    override suspend fun getCurrentStep(): Int? = store.data.first()[CURRENT_STEP]

    override suspend fun getSelectedTeeName(): String? = store.data.first()[SELECTED_TEE_NAME]

    override suspend fun setHomeCourseName(courseName: String) {
        store.edit { it[HOME_COURSE_NAME] = courseName }
    }

    override suspend fun setSelectedTeeName(teeName: String) {
        store.edit { it[SELECTED_TEE_NAME] = teeName }
    }

    /**
     * The key name strings are what is persisted, so renaming one leaves earlier saved values
     * unreadable and its getter returns null.
     */
    private companion object {
        val HOME_COURSE_NAME = stringPreferencesKey("HOME_COURSE_NAME_KEY")
        val CURRENT_STEP = intPreferencesKey("CURRENT_STEP_KEY")
        val SELECTED_TEE_NAME = stringPreferencesKey("SELECTED_TEE_NAME_KEY")
    }
}
