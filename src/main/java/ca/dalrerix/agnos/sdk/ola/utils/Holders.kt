/*
 * Three holders share _SingleObjectHolder: each adds a typed set that passes the value to a, and
 * the Int and Boolean holders turn a null from the base get into 0 and false.
 */
package ca.dalrerix.agnos.sdk.ola.utils

class Holders{
    class SingleObjectHolder<T>(_value: T?=null) : _SingleObjectHolder<T>(_value) {
        fun set(value: T){
            a(value)
        }

        override fun get(): T? {
            return super.get()
        }
    }

    class RawIntHolder(_value: Int) : _SingleObjectHolder<Int>(_value) {
        fun set(value: Int){
            a(value)
        }
        override fun get(): Int {
            return super.get() ?: 0
        }
    }

    class RawBoolHolder(_value: Boolean) : _SingleObjectHolder<Boolean>(_value) {
        fun set(value: Boolean){
            a(value)
        }
        override fun get(): Boolean {
            return super.get() ?: false
        }
    }
}
