/*
 * Plain holder for one score entry, with the user id, name, score and date all kept as strings.
 */
package com.dallalio.scoremgr;

public class ScoreRecord
{

    private String userId;
    private String name;
    private String score;
    /**
     * ScoreDateComparator expects this in yyyy/MM/dd HH:mm:ss form and orders records by it.
     */
    private String date;

    public ScoreRecord()
    {
    }

    public String getName()
    {
        return this.name;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getScore()
    {
        return this.score;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDate()
    {
        return this.date;
    }

    public void setScore(String score)
    {
        this.score = score;
    }

    public void setDate(String date)
    {
        this.date = date;
    }
}
