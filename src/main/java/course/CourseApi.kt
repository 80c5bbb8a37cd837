package course

/** NetworkServiceModule's name for the service that ServiceBFactory provides. */
typealias CourseApi = buddytee.BuddyTeeService
