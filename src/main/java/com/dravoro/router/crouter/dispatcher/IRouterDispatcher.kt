/*
 * Contract shared by the Flutter and native dispatchers; CRouter passes a null pageInfo for
 * Flutter pages.
 */
package com.dravoro.router.crouter.dispatcher

import com.dravoro.router.ParseResult
import com.dravoro.router.RouterRequest
import com.dravoro.router.crouter.page.internal.PageInfo

internal interface IRouterDispatcher {

    fun dispatch(
        routerRequest: RouterRequest,
        parseResult: ParseResult.Complete,
        pageInfo: PageInfo?
    )

}
