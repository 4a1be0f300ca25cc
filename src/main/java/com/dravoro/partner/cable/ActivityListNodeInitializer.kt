/*
 * Registers routing nodes for two merchant hosts and attaches parsers that turn matching paths
 * into Flutter route URIs. The three ancestor paths get empty setup blocks with no parser. The
 * management node completes unconditionally to the activity list route, while the ticket node
 * inspects the relative path and either completes to the approval detail route or passes the
 * request on with next().
 */
package com.dravoro.partner.cable

import android.net.Uri
import com.dravoro.router.Cable
import com.dravoro.router.IRouterParserNodeInitializer
import com.dravoro.router.ParseResult
import com.dravoro.router.interfaces.KNodeInitializer

@KNodeInitializer
class ActivityListNodeInitializer :
    IRouterParserNodeInitializer {
    /**
     * Every registration below passes this same array, so both hosts receive identical node trees.
     */
    private val hosts = arrayOf("merchant.vendor-portal.example", "merchant17.staging.vendor-portal.example")
    override fun nodeInitialize() {
        // Empty blocks register the path levels without a parser of their own.
        Cable.get().registerNodeToHosts(hosts, "mspa") {

        }
        Cable.get().registerNodeToHosts(hosts, "mspa/experiencesadmincommon") {

        }
        Cable.get().registerNodeToHosts(hosts, "mspa/experiencesadmincommon/act") {

        }
        Cable.get()
            .registerNodeToHosts(hosts, "mspa/experiencesadmincommon/act/management") {
                it.registerParser { _, routerCallback ->
                    routerCallback.complete(ParseResult.Complete("dravoro-flutter://merchant_experience/activity_list"))
                }
            }


        Cable.get()
            .registerNodeToHosts(hosts, "mspa/experiencesadmincommon/act/ticket") {
                it.registerParser { routerRequest, routerCallback ->

                    val path = Uri.parse(routerRequest.relativeNodePath).pathSegments
                    val extraParams = routerRequest.extraParams
                    // Only "<ticketId>/detail" paths are handled
                    if (path.isNotEmpty() && path.size == 2 && path[1]== "detail") {
                        // A non-numeric id such as "abc/detail" still completes, with ticket_id 0.
                        extraParams.put("ticket_id", path[0].toIntOrNull() ?: 0)
                        routerCallback.complete(ParseResult.Complete("dravoro-flutter://merchant_experience/approval_detail",extraParams))
                    } else {
                        // Any other shape, such as a bare id or three segments, is left to the
                        // next handler.
                        routerCallback.next()
                    }

                }
            }

    }
}
