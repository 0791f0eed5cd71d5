/*
 * Checks that each gateway Parcelable survives a write and read through a Parcel. roundTrip
 * serialises a value, reads it back with the type's CREATOR, and fails if the reader leaves bytes
 * unread. The tests set some fields, then check those fields and also the defaults of fields they
 * never set.
 */
package zalvitec.soagateway;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ParcelablesTest {

    /**
     * The dataSize and dataPosition check catches a reader that skips or over-reads a field, even
     * when the fields the test compares happen to match.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Without rewinding to 0, createFromParcel would start reading at the end of the written
        // data.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        assertEquals("all bytes read back", parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return copy;
    }

    @Test
    public void fieldsThatAreWrittenComeBackInTheirPlaces() {
        ApInfoData ap = new ApInfoData();
        ap.setChannel(6);
        ap.setBw(20);
        ap.setRssi(-40);
        ap.setSecurity(3);
        ap.setEss(true);
        ap.setHidden(true);
        ap.setConnectionType(2);
        ap.setConnectionStatus(1);
        ap.setSsid(List.of((byte) 'a', (byte) 'p'));
        ap.setBssid(List.of((byte) 1, (byte) -2));
        ap.setIpv4Addr(List.of((byte) 192, (byte) 168, (byte) 0, (byte) 9));
        ap.setNetmask(List.of((byte) 255, (byte) 0));
        ApInfoData apCopy = roundTrip(ap, ApInfoData.CREATOR);
        assertEquals(-40, apCopy.getRssi());
        assertEquals(3, apCopy.getSecurity());
        // isWps and isConnected are never set, so they must come back as false.
        assertTrue(apCopy.isEss() && apCopy.isHidden() && !apCopy.isWps() && !apCopy.isConnected());
        assertEquals(1, apCopy.getConnectionStatus());
        assertEquals(List.of((byte) 'a', (byte) 'p'), apCopy.getSsid());
        assertEquals(List.of((byte) 1, (byte) -2), apCopy.getBssid());
        assertEquals(ap.getIpv4Addr(), apCopy.getIpv4Addr());
        assertEquals(ap.getNetmask(), apCopy.getNetmask());

        WlanProfileData profile = new WlanProfileData();
        profile.setChannel(11);
        profile.setSecurityType(2);
        profile.setIpv6AddrType(1);
        profile.setSsid(List.of((byte) 'h', (byte) 'u'));
        profile.setBssid(List.of((byte) 3));
        WlanProfileData profileCopy = roundTrip(profile, WlanProfileData.CREATOR);
        assertEquals(2, profileCopy.getSecurityType());
        assertEquals(1, profileCopy.getIpv6AddrType());
        // getSec was never set, so it must stay null after the round trip rather than turning into
        // an empty value.
        assertNull(profileCopy.getSec());
        assertEquals(List.of((byte) 'h', (byte) 'u'), profileCopy.getSsid());
        assertEquals(List.of((byte) 3), profileCopy.getBssid());

        TcuBezelDiagnosticData tcu = new TcuBezelDiagnosticData();
        tcu.setTcuEsn("esn");
        tcu.setTcuViewDtcs("dtc");
        tcu.setTcuProvisioningStatus(2);
        tcu.setTcuServingCellIInfoRat(4);
        tcu.setErrcode(1);
        TcuBezelDiagnosticData tcuCopy = roundTrip(tcu, TcuBezelDiagnosticData.CREATOR);
        assertEquals("esn", tcuCopy.getTcuEsn());
        assertEquals("dtc", tcuCopy.getTcuViewDtcs());
        assertNull(tcuCopy.getTcuIccId());
        assertEquals(2, tcuCopy.getTcuProvisioningStatus());
        assertEquals(4, tcuCopy.getTcuServingCellIInfoRat());
        assertEquals(1, tcuCopy.getErrcode());

        EcgBezelDiagnosticData ecg = new EcgBezelDiagnosticData();
        // The enums are stored as their ordinals. The assertions below fix Authorized at 8 and
        // Timeout at 1, so reordering those constants breaks this test.
        ecg.setEcgProvisioningStatus(BezelDiagnosticsMsg.EcgProvisioningStatus.Authorized.ordinal());
        ecg.setErrcode(BezelDiagnosticsMsg.ErrCode.Timeout.ordinal());
        EcgBezelDiagnosticData ecgCopy = roundTrip(ecg, EcgBezelDiagnosticData.CREATOR);
        assertEquals(8, ecgCopy.getEcgProvisioningStatus());
        assertEquals(1, ecgCopy.getErrcode());

        EvChargeLocationRecord record = roundTrip(new EvChargeLocationRecord(4, "Work"), EvChargeLocationRecord.CREATOR);
        assertEquals(4, record.getLocationIdName());
        assertEquals("Work", record.getLocationName());

        MacAddrIndData mac = new MacAddrIndData();
        mac.setCount(2);
        // A char above 0x7FFF checks that all 16 bits survive the round trip.
        mac.setMacAddr('\uabcd');
        assertEquals('\uabcd', roundTrip(mac, MacAddrIndData.CREATOR).getMacAddr());

        SyncProvDataBean bean = new SyncProvDataBean();
        bean.setSyncFESN(new byte[] {1, 2});
        bean.setPayloadType(7);
        SyncProvDataBean beanCopy = roundTrip(bean, SyncProvDataBean.CREATOR);
        assertArrayEquals(new byte[] {1, 2}, beanCopy.getSyncFESN());
        // The unset secure bytes come back as null, and the fields after them are still read in
        // the right place.
        assertNull(beanCopy.getSecureBytes());
        assertEquals(7, beanCopy.getPayloadType());
    }

    @Test
    public void commonMessageCarriesItsBundleOnlyWhenThereIsOne() {
        // A null message comes back as "" with no bundle. getByteArray on a message without a
        // bundle returns null rather than throwing.
        CommonMessage plain = roundTrip(new CommonMessage(2, null), CommonMessage.CREATOR);
        assertEquals(2, plain.getSubtype());
        assertEquals("", plain.getMessage());
        assertNull(plain.getBundle());
        assertNull(plain.getByteArray("k"));

        CommonMessage withBytes = new CommonMessage(5, "m");
        // putByteArray gives the message a bundle, so this round trip goes through the branch that
        // writes the bundle.
        withBytes.putByteArray("k", new byte[] {9});
        CommonMessage copy = roundTrip(withBytes, CommonMessage.CREATOR);
        assertArrayEquals(new byte[] {9}, copy.getByteArray("k"));
        assertEquals("m", copy.getMessage());
    }
}
