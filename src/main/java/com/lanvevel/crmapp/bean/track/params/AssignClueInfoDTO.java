/*
 * Plain holder pairing one consultant value with a list of clue record ids.
 */
package com.lanvevel.crmapp.bean.track.params;

import java.util.List;

public class AssignClueInfoDTO {

    public String consultant;
    public List<String> clueRecordIds;
}
