// Stand-in for the Visa VAC thin client's transaction record (com.visa.vac.tc.emvconverter, a vendor SDK that
// no registry serves): the fields TransactionManager fills and reads.
package com.visa.vac.tc.emvconverter;

import java.util.HashMap;

public class Transaction {
    public String amount;
    public String transactionType;
    public EmvReader emvReader;
    public String cvm;
    public HashMap<String, byte[]> resultTlv = new HashMap<>();
    public String finalStatus;
}
