package game12;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class rms_counter {
    // RMS_Counter name
    static String rsName = "counter";
    // RMS_Counter
    private static RecordStore rs = null;

    // Constructor lock
    private rms_counter() {
    }

    /**
     * Return value from record by param code
     *
     * @param param - parameter code in record to return
     * @return String - value from record, or null on a store error
     */
    public static String Get(String param) {
        // Local variables
        String tmpParam = null, tmpVal = null;
        // Each record holds "#param#value"; every record is scanned.
        byte[] dataRecord = null;
        // Stays "" when no record holds the param, so a missing param reads as "".
        String valueRecord = "";

        try {
            rs = RecordStore.openRecordStore(rsName, true);

            // Find value in each record
            for (int i = 1; i <= rs.getNumRecords(); i++) {

                // set param name in record
                tmpParam = "#" + param + "#";

                // get current record values
                dataRecord = rs.getRecord(i);
                // The value is everything after the tag up to the record's end; if several records
                // match, the last one wins.
                tmpVal = new String(dataRecord);

                // does this record hold the param?
                if (tmpVal.indexOf(tmpParam) > -1) {
                    // get param value
                    valueRecord = tmpVal.substring(tmpVal.indexOf(tmpParam) + tmpParam.length());
                }
            }

            rs.closeRecordStore();

            // return result data
            return valueRecord;
        } catch (RecordStoreException ex) {
        }
        // Reached only on a store error.
        return null;
    }

    /**
     * Set value for record by param code
     *
     * @param param - parameter
     * @param val - parameter value
     * @return String - messages errors
     */
    public static String Set(String param, String val) {
        // Local Variables
        String tmpParam = null, tmpVal = null;

        byte[] dataRecord = null;

        // Replaced only when a record matched, so it tells whether Add is needed.
        String valueRecord = "";

        try {
            rs = RecordStore.openRecordStore(rsName, true);

            // Find value in each record
            for (int i = 1; i <= rs.getNumRecords(); i++) {

                // set param name in record
                tmpParam = "#" + param + "#";

                // get current record values
                dataRecord = rs.getRecord(i);
                tmpVal = new String(dataRecord);

                // does this record hold the param?
                if (tmpVal.indexOf(tmpParam) > -1) {
                    // set new value
                    valueRecord = "#" + param + "#" + val;
                    // Every record that holds the param is rewritten, not just the first.
                    rs.setRecord(i, valueRecord.getBytes(), 0, valueRecord.getBytes().length);
                }
            }

            // Closed before Add, which opens the store again.
            rs.closeRecordStore();

            // if param not exist, set param
            if (valueRecord == "") {
                // The param was in no record, so it gets a new one.
                Add(param, val);
            }

            return "";

        } catch (RecordStoreException ex) {
            return ex.getMessage();
        }


    }

    /**
     * Add new data to record
     *
     * @param param Name of record
     * @param val Value of record
     * @return String - messages errors
     */
    public static String Add(String param, String val) {
        try {
            rs = RecordStore.openRecordStore(rsName, true);

            // Same "#param#value" layout that Get and Set search for.
            val = "#" + param + "#" + val;

            rs.addRecord(val.getBytes(), 0, val.getBytes().length);

            rs.closeRecordStore();

            return "";

        } catch (RecordStoreException ex) {
            return ex.getMessage();
        }
    }

}
