package permissions

import ue.AppPermission

/**
 * Tells whether the app holds a runtime permission.
 */
interface PermissionService {
    fun isGranted(permission: AppPermission): Boolean
}
