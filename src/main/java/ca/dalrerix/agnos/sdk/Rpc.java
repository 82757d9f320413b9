/*
 * Gives each RPC command a numeric id through Cmd.getId. Declaration order does not follow the
 * ids, so ordinal() differs from the id: RPC_CMDID_EVT_AUDIO_BEEP is ordinal 0 with id 20.
 */
package ca.dalrerix.agnos.sdk;

public final class Rpc {
    public enum Cmd {
        RPC_CMDID_EVT_AUDIO_BEEP ( 20 ),
        RPC_CMDID_EVT_CONN_CLOSE ( 30 ),
        RPC_CMDID_EVT_LOG ( 40 ),
        RPC_CMDID_EVT_PCD_SET_FIELD ( 15 ),
        RPC_CMDID_EVT_PINPAD_CLEAR ( 3 ),
        RPC_CMDID_EVT_PINPAD_LED ( 1 ),
        RPC_CMDID_EVT_PINPAD_MSG ( 2 ),
        RPC_CMDID_REQ_PCD_ACTIVATE ( 12 ),
        RPC_CMDID_REQ_PCD_DETECT ( 11 ),
        RPC_CMDID_REQ_PCD_REMOVE ( 14 ),
        RPC_CMDID_REQ_PCD_SN ( 10 ),
        RPC_CMDID_REQ_PCD_XCHNG ( 13 ),
        /**
         * Ids are unique but sparse: 0 to 6, 10 to 15, then 20, 30 and 40.
         */
        RPC_CMDID_REQ_PING ( 0 ),
        RPC_CMDID_REQ_PINPAD_ENTER_PIN ( 4 ),
        RPC_CMDID_REQ_PINPAD_GETKEY ( 6 ),
        RPC_CMDID_REQ_PINPAD_SIGN ( 5 );

        Cmd(int value) {
            this.id = value;
        }

        private final int id;

        public final int getId(){
            return this.id;
        }
    };
}
