/*
 * Entry pairing a slave id with a clause and a temporary flag, with value equality over all three
 * fields.
 */
package unnamed

import com.pelrafen.an3.model.cloud.dashboards.Clause

class SlaveClauseEntry(
    val slaveId: String,
    var clause: Clause,
    val temporary: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SlaveClauseEntry) {
            return false
        }
        val entry = other
        val otherSlaveId = entry.slaveId
        if (slaveId != otherSlaveId) {
            return false
        }
        if (clause != entry.clause) {
            return false
        }
        return temporary == entry.temporary
    }

    override fun hashCode(): Int {
        val i = slaveId.hashCode() * 31
        // Computes (31*slaveId.hashCode() + clause.hashCode())*31, plus 1231 for true or 1237 for
        // false; because clause is var, changing it while the entry is in a hash set or is a map
        // key changes this hash.
        return (clause.hashCode() + i) * 31 + (if (temporary) 1231 else 1237)
    }

    override fun toString(): String {
        val clause = this.clause
        return "Entry(slaveId=$slaveId, clause=$clause, temporary=$temporary)"
    }
}
