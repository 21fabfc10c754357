/*
 * Contract for a location provider: start locating, later release it.
 */
package cn.kj.loc

interface BaseLocationImpl {
    fun startLocation()

    fun destroyLocation()
}
