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

}
