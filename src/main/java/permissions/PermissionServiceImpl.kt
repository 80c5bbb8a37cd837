package permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import ue.AppPermission

/**
 * A permission counts as granted when any of the Android permissions it covers is granted (for
 * location, fine or coarse).
 */
class PermissionServiceImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : PermissionService {

    override fun isGranted(permission: AppPermission): Boolean =
        permission.permissions.any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
}
