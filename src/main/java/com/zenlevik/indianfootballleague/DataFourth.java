/*
 * Holds one team's standings row as text fields with plain getters and setters; every field except
 * the id starts as an empty string, so an unset value reads as empty rather than null.
 */
package com.zenlevik.indianfootballleague;

public class DataFourth {

   /**
    * Unlike the other fields, id has no initial value, so getId returns null until setId is
    * called.
    */
   private String id;
    private String name="";
    private  String played="";
	private  String won="";
	private  String loss="";
	private  String tie="";
    private  String points="";
	
  

	public void setId (String id)
	{
		this.id=id;
	}
	 public String getId ()
	    {
	        return id;
	    }
	public void setName (String name)
    {
        this.name = name;
    }

    public String getName ()
    {
        return name;
    } 
	public void setPlayed (String played)
    {
        this.played = played;
    }

    public String getPlayed ()
    {
        return played;
    }

	public void setWon (String won)
	{
		this.won=won;
	}
	 public String getWon ()
	    {
	        return won;
	    }

	/**
	 * The Lost setter and getter pair reads and writes the field named loss.
	 */
	public void setLost (String lost)
    {
        this.loss = lost;
    }

    public String getLost ()
    {
        return loss;
    }
	
	public void setTie (String tie)
    {
        this.tie = tie;
    }

    public String getTie ()
    {
        return tie;
    } 
 public void setPoints (String points)
    {
        this.points = points;
    }

    public String getPoints ()
    {
        return points;
    }
}
