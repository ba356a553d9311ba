/*
 * Round-trips RequestOptions, Connection and SavedState through a Parcel and their CREATORs. It
 * also checks that a creator skips a field id it does not read, leaves fields that were never
 * written as null or false, and rejects a parcel with no object header. roundTrip supplies the
 * write, rewind, read and recycle sequence, and withUnknownField frames caller-written fields
 * around an extra field 9 inside one object header.
 */
package library

import android.os.Binder
import android.os.Parcel
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.parcel.Connection
import app.parcel.ConnectionCreator
import app.parcel.RequestOptions
import app.parcel.SavedState
import app.parcel.SavedStateCreator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import parcelwriter.SafeParcelWriter
import safeparcel.ParcelUtils

@RunWith(AndroidJUnit4::class)
class ParcelTest {
    /**
     * Writing leaves the data position at the end, so it is reset to 0 before reading; finally
     * recycles the parcel even when read throws.
     */
    private fun <T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        try {
            write(parcel)
            parcel.setDataPosition(0)
            return read(parcel)
        } finally {
            parcel.recycle()
        }
    }

    /** An object of the given fields plus an unknown field 9 (an int) in the middle. */
    private fun withUnknownField(parcel: Parcel, before: (Parcel) -> Unit, after: (Parcel) -> Unit) {
        // The start returned here must be handed back to finishObjectHeader after every field, the
        // unknown one included, has been written.
        val start = SafeParcelWriter.beginObjectHeader(parcel, 20293)
        before(parcel)
        // Header for field 9, followed by one int that no creator here reads, so the creator has
        // to step over it.
        SafeParcelWriter.writeHeader(parcel, 9, 4)
        parcel.writeInt(12345)
        after(parcel)
        SafeParcelWriter.finishObjectHeader(parcel, start)
    }

    @Test fun requestOptionsRoundTripThroughCreator() {
        val read = roundTrip({ RequestOptions(3, "label", true).writeToParcel(it, 0) }) {
            RequestOptions.CREATOR.createFromParcel(it)
        }
        assertEquals(3, read.mode)
        assertEquals("label", read.label)
        assertTrue(read.enabled)
    }

    @Test fun requestOptionsClampsModeOutsideZeroToFive() {
        // Modes 0 to 5 are kept as given, while 6 and -1 become 0; a parcel written from mode 7
        // also reads back as mode 0, with a null label.
        assertEquals(5, RequestOptions(5, null, false).mode)
        assertEquals(0, RequestOptions(6, null, false).mode)
        assertEquals(0, RequestOptions(-1, null, false).mode)
        val read = roundTrip({ RequestOptions(7, null, false).writeToParcel(it, 0) }) {
            RequestOptions.CREATOR.createFromParcel(it)
        }
        assertEquals(0, read.mode)
        assertNull(read.label)
    }

    @Test fun connectionRoundTripThroughCreator() {
        val binder = Binder()
        val read = roundTrip({ Connection("pkg", binder, true, false).writeToParcel(it, 0) }) {
            Connection.CREATOR.createFromParcel(it)
        }
        assertEquals("pkg", read.name)
        assertSame(binder, read.binder)
        assertTrue(read.flag1)
        assertFalse(read.flag2)
    }

    @Test fun connectionCreatorSkipsUnknownField() {
        val read = roundTrip({ p ->
            withUnknownField(p, { SafeParcelWriter.writeString(it, 1, "pkg") }, { SafeParcelWriter.writeBoolean(it, 4, true) })
        }) { ConnectionCreator().createFromParcel(it) as Connection }
        // Field 1 (name) sits before the unknown field and field 4 (flag2) after it; binder and
        // flag1 were never written, so they read as null and false.
        assertEquals("pkg", read.name)
        assertNull(read.binder)
        assertFalse(read.flag1)
        assertTrue(read.flag2)
    }

    @Test fun savedStateRoundTripThroughCreator() {
        val binder = Binder()
        val read = roundTrip({ SavedState("s", false, true, binder, true).writeToParcel(it, 0) }) {
            SavedState.CREATOR.createFromParcel(it)
        }
        assertEquals("s", read.name)
        assertFalse(read.flag1)
        assertTrue(read.flag2)
        assertSame(binder, read.binder)
        assertTrue(read.flag3)
    }

    @Test fun savedStateCreatorSkipsUnknownField() {
        val read = roundTrip({ p ->
            withUnknownField(p, { SafeParcelWriter.writeBoolean(it, 2, true) }, { SafeParcelWriter.writeBoolean(it, 5, true) })
        }) { SavedStateCreator().createFromParcel(it) as SavedState }
        // For SavedState, field 2 fills flag1 and field 5 fills flag3, while name and flag2 stay
        // unset.
        assertNull(read.name)
        assertTrue(read.flag1)
        assertFalse(read.flag2)
        assertTrue(read.flag3)
    }

    @Test(expected = ParcelUtils.ParseException::class)
    fun creatorRejectsMissingObjectHeader() {
        // A bare boolean field with no object header around it makes the creator throw
        // ParseException.
        roundTrip({ SafeParcelWriter.writeBoolean(it, 1, true) }) { ConnectionCreator().createFromParcel(it) }
    }
}
