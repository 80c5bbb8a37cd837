package database

/** Wipes the local database, e.g. when the user signs out. */
interface DatabaseHandler {
    suspend fun clearDatabase()
}
