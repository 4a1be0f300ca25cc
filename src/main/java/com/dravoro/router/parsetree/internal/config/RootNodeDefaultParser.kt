package com.dravoro.router.parsetree.internal.config

import android.widget.Toast
import com.dravoro.router.Cable
import com.dravoro.router.IRouterCallback
import com.dravoro.router.ParseResult
import com.dravoro.router.RouterRequest
import com.dravoro.router.exception.CableException
import com.dravoro.router.parsetree.IRouterParser
import com.dravoro.router.util.isRelease
import com.dravoro.router.util.logger

class RootNodeDefaultParser : IRouterParser {

    override fun parse(routerRequest: RouterRequest, routerCallback: IRouterCallback) {
        Cable.get().cableConfiguration.run {
            goDeepLink(
                routerRequest.context,
                routerRequest.originalPageUrl,
                routerRequest.extraParams.apply {
                    // intentFlags is added to extraParams so goDeepLink receives the flags
                    // together with the other extras.
                    put("intentFlags", routerRequest.intentFlags)
                }
            )
        }
        // complete runs after goDeepLink returns, and nothing checks the result of goDeepLink
        // first.
        routerCallback.complete(ParseResult.Complete("dravoro-old://fallback"))
        if (Cable.get().isRelease()) {
            // 仅在非正式版才提示
            Cable.get().logger().upload(
                CableException().apply {
                    extraMessage["message"] = "执行旧DeepLink逻辑！routerRequest:$routerRequest"
                }
            )
        } else {
            Toast.makeText(
                routerRequest.context,
                "早迁移早享受，${routerRequest.relativeNodePath}",
                Toast.LENGTH_LONG
            ).show()

            Cable.get().logger().w(
                "Cable",
                "早迁移早享受，${routerRequest.relativeNodePath}"
            )
        }
    }

}
