package cn.elnelix.jfyd.http

/** A refusal from the server, with the message to show. */
class ServerTipException(msg: String?) : RuntimeException(msg)
