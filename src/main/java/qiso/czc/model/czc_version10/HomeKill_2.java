/*
 * Pairs one NewHomeSkill value with a list of TimeSell entries; both stay null until assigned.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class HomeKill_2 {

    public NewHomeSkill appActivityInfo;
    public List<TimeSell> resultList;
}
