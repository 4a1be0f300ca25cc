/*
 * Rewrites a parsed route through the command list configured for its innerUrl, applying each
 * command in order to the same object, then hands that object to the callback.
 */
package com.dravoro.router.dynamic

import com.dravoro.router.Cable
import com.dravoro.router.ParseResult
import com.dravoro.router.util.logger

class DynamicRouter {

    fun transform(parseResult: ParseResult.Complete, transformCallback: ITransformCallback){
        Cable.get().logger().d("Cable", "动态路由前，parseResult："+parseResult)
        //拿到转换规则并执行，然后回调
        Cable.get().cableConfiguration.dynamicRouterConfiguration?.get(parseResult.innerUrl)?.forEach {
            it.apply(parseResult)
        }
        Cable.get().logger().d("Cable", "动态路由后，parseResult："+parseResult)
        // The callback is called on the calling thread, after all commands have run.
        transformCallback.complete(parseResult)
    }
}
