package com.s.transaction;

import com.visa.vac.tc.emvconverter.Utils;

import java.util.ArrayList;

final class DefaultTagList extends ArrayList<String> {
    public DefaultTagList() {
        add(Utils.trimLeadingZero(Utils.shortToString((short) 170)));
        add(Utils.shortToString((short) -8447));
        add(Utils.shortToString((short) -8446));
        add(Utils.shortToString((short) -8445));
    }
}
