package j12

import app.state2.StatePair
import org.junit.Assert.assertSame
import org.junit.Test
import va.Source
import va.Target

class StatePairTest {
    @Test fun holdsPreviousAndCurrent() {
        val previous = object : Source {}
        val current = object : Target {}
        val pair = StatePair(previous, current)
        assertSame(previous, pair.previous)
        assertSame(current, pair.current)
    }
}
