/*
 * Base for traffic models that holds the mobile hosts, a seeded random source and the network.
 * Each move call advances every host one step and reverses any host that leaves the network. The
 * hosts array starts with null slots, which must be filled before move or getReport is called.
 */
package type;

import java.util.Random;

public abstract class TrafficModel{

    int nh, m;
    protected String MODEL_NAME = "TrafficModel";
    public MobileHost []        hosts;
    Network                     net;
    Random                      random;
    boolean                     first;
    
    public TrafficModel(){}
    public void setData(int n, int m, Network net){
        nh=n;
        this.m=m;
        hosts = new MobileHost[nh];      
        // The fixed seed 100 makes every run draw the same random sequence.
        random = new Random(100);
        this.net=net;
        first=true;
    }
    public void generate(){}    
    public boolean move(){
        boolean changed=false;
        for(int i=0; i<nh; i++){
            hosts[i].move();
            fixPosition(hosts[i]);
            if (hosts[i].checkMSSPosition(net))
                changed=true;
        }
        // The first call reports a change regardless of host positions.
        if (first){
            first=false;
            return true;
        }
        return changed;
    }
    public void fixPosition(MobileHost host){
        if (!net.insideNetwork(host)){
            host.dx*=-1;
            host.dy*=-1;
            host.move();
        }
    }
    public String toString(){
        return MODEL_NAME;
    } 
    public double randomPoint(){
        return random.nextDouble();
    }
    public double randomNearPoint(double point){
        // Varies the point by up to 4% either way: for 10, the result lies between 9.6 and 10.4.
        return (point)+(random.nextDouble()-0.5)*point*0.08;
    }
    public double randomVelocity(){
        // Returns a value in [-0.005, 0.005).
        return (random.nextDouble()-0.5)/100;
    }    
    public String getReport(){
        String s="";
        for(int i=0;i<nh;i++){
            s+=hosts[i].toString()+'\n';
        }
        return s;
    }
}
