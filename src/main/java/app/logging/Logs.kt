package app.logging

object Logs {
    private val trees = mutableListOf<Tree>()

    /**
     * Volatile so that a log call on any thread sees the latest array that Forest iterates.
     */
    @Volatile private var forest = emptyArray<Tree>()

    abstract class Tree {
        abstract fun log(message: String?, vararg args: Any?)
    }

    /**
     * Passes every log call on to all trees in [forest].
     */
    private class Forest : Tree() {
        override fun log(message: String?, vararg args: Any?) {
            for (tree in forest) {
                tree.log(message, *args)
            }
        }
    }

    val FOREST: Tree = Forest()

    private val explicitTag = ThreadLocal<String>()

    /**
     * Adds [tree]; every later log call reaches it through [FOREST].
     */
    fun plant(tree: Tree) {
        require(tree !== FOREST) { "Cannot plant the forest into itself." }
        synchronized(trees) {
            trees.add(tree)
            forest = trees.toTypedArray()
        }
    }

    /**
     * Hands [message] on to [FOREST].
     */
    fun info(message: String) {
        FOREST.log(message)
    }

    /**
     * Hands [message] on to [FOREST].
     */
    fun log(message: String) {
        FOREST.log(message)
    }
}
