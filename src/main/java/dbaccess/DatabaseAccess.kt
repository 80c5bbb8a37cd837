package dbaccess

import database.DatabaseHandler

/** The local database's access, as the storage bindings name it: the same as DatabaseHandler. */
interface DatabaseAccess : DatabaseHandler
