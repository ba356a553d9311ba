/*
 * Holds a previous Source and a current Target together as one value.
 */
package app.state2

import va.Source
import va.Target

class StatePair(val previous: Source, val current: Target) {
}
