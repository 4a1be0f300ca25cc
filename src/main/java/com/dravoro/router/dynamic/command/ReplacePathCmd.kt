/*
 * Replaces the path of innerUrl and keeps its scheme, authority and query. If that fails, the URL
 * stays unchanged, and the error is uploaded in release builds or logged as a warning otherwise.
 */
package com.dravoro.router.dynamic.command

import android.net.Uri

import com.dravoro.router.Cable
import com.dravoro.router.ParseResult
import com.dravoro.router.exception.CableException
import com.dravoro.router.util.isRelease
import com.dravoro.router.util.logger

/**
 * @description：路径替换命令
 */
class ReplacePathCmd(private val replacement: String):ICommand  {
    override fun apply(parseResult: ParseResult.Complete) {
        try {
            val builder = Uri.parse(parseResult.innerUrl).buildUpon()
            builder.path(replacement)
            // innerUrl changes only after the new URI has been built.
            parseResult.innerUrl =  builder.build().toString()
        }catch (e:Exception){
            if(Cable.get().isRelease()){
                //release版本需获收集异常信息
                val cableException = CableException(e)
                // The parse result text goes into the uploaded error.
                cableException.extraMessage["parseResult"] = parseResult.toString()
                Cable.get().logger().upload(cableException)
            }else{
                //非 release版本打印异常信息
                Cable.get().logger().w("Cable", "替换path失败。 parseResult:${parseResult.toString()}，replacement:$replacement exception: ${e.printStackTrace()}")
            }
        }
    }
}
