/*
 * Registers a Bukkit plugin that answers chat commands by the label the sender typed. The autor,
 * motd, rules and vip labels reply to any sender with fixed text or with entries read from the
 * config. The heal, die, strike, fire and gm labels act on the sender or on one named online
 * player, and only operators can use them. onEnable writes the default config so that the MOTD,
 * RULES and VIP keys can be read later. onCommand tests the labels in turn, and every branch
 * before gm returns before the next test runs.
 */
package me.garvobex.tm;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class easycmd extends JavaPlugin {
public static easycmd plugin;

    //--------------------===!Enable!===--------------------
    public void onEnable(){
	System.out.print("EasyCommand v1.3 - Enabled!");
	System.out.print("Made by ExampleDev -> plugins.example!");

	// Copies keys that exist in the jar's default config.yml but are missing from the saved file.
	// saveConfig then writes the merged result to the plugin's data folder, which creates the file
	// on first start.
	getConfig().options().copyDefaults(true);
	saveConfig();
	
	

    }
    //--------------------===!Disable!===-------------------
    public void onDisable(){
	System.out.print("EasyCommand v1.3 - Disabled!!");
	System.out.print("Made by ExampleDev -> plugins.example!");
    }

   
    //--------------------===!OnCommand!===-----------------
	public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args){
	 // This is null when the command comes from the console or another non-player sender. The
	 // public commands below only use sender, and the operator block checks player before using
	 // it.
	 Player player = sender instanceof Player ? (Player) sender : null;
	 
	 
	 
	     // Matching is on the label as typed, so a registered alias reaches a branch only if it
	     // equals one of these names.
	     if(commandlabel.equalsIgnoreCase("autor")) {
		 sender.sendMessage(ChatColor.AQUA + "[EasyCommand]This plugin was made by ExampleDev!");
		 // Returning true keeps Bukkit from also sending the command's usage text.
		 return true;
	     }
	     if(commandlabel.equalsIgnoreCase("motd")) {
		 // The MOTD is read from the config on every call rather than cached.
		 sender.sendMessage(getConfig().getString("MOTD"));
		 return true;
	     }
	     if(commandlabel.equalsIgnoreCase("rules")) {
		// An absent RULES key yields an empty list, so nothing is sent and the command still
		// returns true.
		List<String> rules = getConfig().getStringList("RULES");
		
		for(String rule: rules) sender.sendMessage(rule);
		return true;
	     }
	     if(commandlabel.equalsIgnoreCase("vip")) {
		List<String> vips = getConfig().getStringList("VIP");
		
		// Each entry goes out as its own chat line, in config order.
		for(String vip: vips) sender.sendMessage(vip);
		return true;
	     }
	     
	
	
	
	
	//--------------------===!Start!===---------------------
	
	
	// Operator-only commands
	if (player != null && player.isOp()) { 
	     // With no argument the operator heals himself. With one argument the named online player
	     // is healed and both sides are told. With two or more arguments nothing happens. Every
	     // path ends in return false.
	     if(commandlabel.equalsIgnoreCase("heal")) {
                
                if(args.length == 0) {
		    // 20 is the default maximum health, and setting fire ticks to 0 puts out any burning.
		    player.setHealth(20);
		    player.setFireTicks(0);
		    player.sendMessage("You have been " + ChatColor.GREEN + "healed.");

                } 
                else if(args.length == 1) {
                    
                    // getPlayer searches online players only, so an offline or misspelled name
                    // gives null and leads to the ONLINE message.
                    if (player.getServer().getPlayer(args[0]) != null) {
                        
                        Player targetPlayer = player.getServer().getPlayer(args[0]);
		    targetPlayer.setHealth(20);
		    targetPlayer.setFireTicks(0);
		    player.sendMessage("You " + ChatColor.GREEN + "healed " + ChatColor.WHITE + "the player " + ChatColor.GREEN + targetPlayer.getDisplayName());
		    targetPlayer.sendMessage("You were " + ChatColor.GREEN + "healed" + ChatColor.WHITE + " by " + ChatColor.GREEN + player.getDisplayName() );
                    

                } else {
                    player.sendMessage(ChatColor.WHITE + " => "+ "this player is not " + ChatColor.RED + "ONLINE");
                }
                }
                 return false;
            }
		// Kill
            if(commandlabel.equalsIgnoreCase("die")) {
                
                if(args.length == 0) {
                    
		// Setting health to 0 kills the player outright.
		player.setHealth(0);
		player.sendMessage("You have " + ChatColor.RED + "killed " + ChatColor.WHITE + "yourself.");
                
                } 
                else if(args.length == 1) {
                    
                    if (player.getServer().getPlayer(args[0]) != null) {
                        
                     Player targetPlayer = player.getServer().getPlayer(args[0]);
                     
                    
		     targetPlayer.setHealth(0);
		    player.sendMessage("You " + ChatColor.RED + "killed " + ChatColor.WHITE + "the player " + targetPlayer.getDisplayName());
		    targetPlayer.sendMessage("You were " + ChatColor.RED + "killed " + ChatColor.WHITE + "by " + player.getDisplayName() );
                    

                } else {
                    player.sendMessage(ChatColor.WHITE + " => "+ "this player is not " + ChatColor.RED + "ONLINE");
                }
                }
                return false;
            }
	    // STRIKE BY LIGHTNING
            if(commandlabel.equalsIgnoreCase("strike")) {
               
	  if(args.length == 0) {
	      
                // strikeLightning hits with a real bolt that can damage and ignite, not a
                // visual-only effect.
                player.getWorld().strikeLightning(player.getLocation());
		player.sendMessage("You got " + ChatColor.YELLOW + "shot " + ChatColor.WHITE + "by the " + ChatColor.YELLOW + "lighting storm" + ChatColor.YELLOW);
            
	  } 
	  else if(args.length == 1) {
	      
	      if (player.getServer().getPlayer(args[0]) != null) {
		  
		Player targetPlayer = player.getServer().getPlayer(args[0]);
                
		targetPlayer.getWorld().strikeLightning(targetPlayer.getLocation());
		
		    targetPlayer.sendMessage( "You were hit by " + ChatColor.YELLOW + "lighting storm " + ChatColor.WHITE + "by player " + player.getDisplayName());
		    player.sendMessage("You " + ChatColor.YELLOW + "hit " + ChatColor.WHITE + "the player " + ChatColor.YELLOW + targetPlayer.getDisplayName());
	      
	  } else {
	      player.sendMessage(ChatColor.WHITE + " => "+ "this player is not " + ChatColor.RED + "ONLINE");
	  }
	  }
	  return false;
	}
	    // Vypali hraca
            if(commandlabel.equalsIgnoreCase("fire")) {
                
	    if(args.length == 0) {
		// At 20 server ticks per second, 2000 fire ticks keep the player burning for about 100
		// seconds unless the fire is put out.
		player.setFireTicks(2000);
		player.sendMessage("You have been " + ChatColor.RED + "fired " + ChatColor.WHITE + "by yourself.");
	    }
	    else if(args.length == 1) {
		if(player.getServer().getPlayer(args[0]) != null) {
		    Player targetPlayer = player.getServer().getPlayer(args[0]);
		    targetPlayer.setFireTicks(2000);
		    player.sendMessage("You have " + ChatColor.RED + "fired" + ChatColor.WHITE + " player " + targetPlayer.getDisplayName());
		    targetPlayer.sendMessage("You have been " + ChatColor.RED + "fired" + ChatColor.WHITE + " by player " + player.getDisplayName());
		} else {
		    player.sendMessage(ChatColor.WHITE + " => " + "this player is not " + ChatColor.RED + "ONLINE");
		}
	    }
	    return false;
	}
	    // GAME-MODE
            if (!cmd.getName().equalsIgnoreCase("gm")) {
            player.sendMessage(ChatColor.BLUE + "You don't have permission!! |-EasyCommand-|");
			  return false;
            }
            if (args.length == 0) {
                // player is non-null inside the operator block, so this test always passes.
                if (sender instanceof Player) {
					
					
					 
					 
					// Toggles only between creative and survival, and any other mode is left as it
					// is.
					if(player.getGameMode() == GameMode.CREATIVE) {
						player.setGameMode(GameMode.SURVIVAL);
		     	                player.sendMessage("You have changed gamemode to" +ChatColor.RED + " Survival" +ChatColor.WHITE+"!");
						// This return is needed: without it the check below would see the new
						// survival mode and switch the player straight back to creative.
						return false;
					}
					if(player.getGameMode()==  GameMode.SURVIVAL){
						player.setGameMode(GameMode.CREATIVE);
						player.sendMessage("You have changed gamemode to" +ChatColor.BLUE + " Creative !" +ChatColor.WHITE+"!");
						return false;
						}
						}
	    }
	    else if(args.length ==1) {
	
	    if(player.getServer().getPlayer(args[0]) != null) {
	         Player targetPlayer = player.getServer().getPlayer(args[0]);
				 
				 // The mode is read once before any change, and each branch returns, so a player
				 // just switched is not switched back. Two or more arguments skip this block.
				 GameMode gameMode= targetPlayer.getGameMode();
				 
				 if( gameMode == GameMode.CREATIVE) {
					 targetPlayer.setGameMode(GameMode.SURVIVAL);
					 player.sendMessage("You changed gamemode player " + ChatColor.RED + targetPlayer.getDisplayName() + ChatColor.WHITE + " to " + ChatColor.RED + "Survival !");
					 targetPlayer.sendMessage(" Your gamemode has been changed to " + ChatColor.RED + "Survival !");
					 return true;
					 
				 }
				 if( gameMode== GameMode.SURVIVAL) {
					 targetPlayer.setGameMode(GameMode.CREATIVE);
					 player.sendMessage("You changed gamemode player " + ChatColor.RED + targetPlayer.getDisplayName() + ChatColor.WHITE + " to " + ChatColor.BLUE + "Creative !");
					 targetPlayer.sendMessage("Your gamemode has been changed to " + ChatColor.BLUE + "Creative !");
					 return true;
				 }
				} else {
          player.sendMessage(ChatColor.WHITE + " => " + "this player is not " + ChatColor.RED + "ONLINE");
		}
     }
	} else sender.sendMessage(ChatColor.BLUE + "You don't have permission!! |-EasyCommand-|");
	// Gm cases that changed nothing end here silently.
	return true;
    }
    
	  
}
