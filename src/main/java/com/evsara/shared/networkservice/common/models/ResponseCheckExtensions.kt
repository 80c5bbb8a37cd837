package com.evsara.shared.networkservice.common.models

/** unwrap under the name the notifications resource calls it. */
fun <T> ApiResponse<T>?.extractData(): T = unwrap()

/** unwrap, for a call whose body is not needed, under the name the notifications repository calls it. */
fun ApiResponse<*>?.processResponse() {
    unwrap()
}
