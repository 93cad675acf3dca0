/*
 * Holds four path strings, for the prime, first, second and output locations, each null until set.
 * IOProperties sets all four from saved keys and uses an empty string when a key is missing.
 */
package com.ibm.vatc.tcmerge;

public class Location {

    Location() {
    }

    /**
     * Setters store any value, including null, with no checks.
     */
    private String primeLocation;
    private String firstLocation;
    private String secondLocation;
    private String outputLocation;

    // Initialize
    {
       primeLocation = null;
       firstLocation = null;
       secondLocation = null;
       outputLocation = null;
    }

    public void setPrimeLocation(String location) {
       primeLocation = location;
    }

    public String getPrimeLocation() {
       return primeLocation;
    }

    public void setFirstLocation(String location) {
       firstLocation = location;
    }

    public String getFirstLocation() {
       return firstLocation;
    }

    public void setSecondLocation(String location) {
       secondLocation = location;
    }

    public String getSecondLocation() {
       return secondLocation;
    }

    public void setOutputLocation(String location) {
       outputLocation = location;
    }

    public String getOutputLocation() {
       return outputLocation;
    }

}
